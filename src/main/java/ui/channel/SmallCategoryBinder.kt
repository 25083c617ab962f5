package ui.channel

import android.view.View
import app.databinding.ViewholderSmallCategoryBinding
import content.NamedContent

// A small category card: the category's or group's name
object SmallCategoryBinder : (ViewholderSmallCategoryBinding, NamedContent?) -> Unit {
    override fun invoke(binding: ViewholderSmallCategoryBinding, item: NamedContent?) {
        binding.text.text = item?.name
    }
}

// A small category card's focus ([kind] 0): the card is raised while focused, then [onFocusChanged] runs
class CategoryFocusListener(
    private val binding: ViewholderSmallCategoryBinding,
    private val onFocusChanged: () -> Unit,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.categoryCard.animate().scaleX(if (hasFocus) 1.05f else 1f).scaleY(if (hasFocus) 1.05f else 1f).setDuration(150).start()
        onFocusChanged()
    }
}
