package layout

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderSmallCategoryBinding

// Once its row is laid out, a small category card takes its share of the row's width: [count] cards across it
class CategoryLayoutRunnable(
    private val binding: ViewholderSmallCategoryBinding,
    private val count: Int,
    private val parent: RecyclerView,
) : Runnable {
    override fun run() {
        val width = (parent.width - parent.paddingLeft - parent.paddingRight) / count
        if (width > 0) binding.categoryCard.layoutParams = binding.categoryCard.layoutParams.apply { this.width = width }
    }
}
