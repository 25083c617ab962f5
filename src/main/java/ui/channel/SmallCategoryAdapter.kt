/*
 * Builds small category cards for a RecyclerView. createBinding wires focus handling and a posted
 * layout step once per inflated view, and bind pairs the binding with SmallCategoryBinder for the
 * item data.
 */
package ui.channel

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ViewholderSmallCategoryBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import layout.CategoryLayoutRunnable

class SmallCategoryAdapter : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        val binding = ViewholderSmallCategoryBinding.inflate(inflater, parent, false)
        binding.categoryCard.onFocusChangeListener =
            CategoryFocusListener(
                binding,
                // the focused card's name scrolls (marquee)
                { binding.text.isSelected = binding.categoryCard.hasFocus() },
                0,
            )
        // Apply the current focus state right away
        binding.categoryCard.let {
            it.onFocusChangeListener?.onFocusChange(it, it.hasFocus())
        }
        // Posted rather than run now, so it executes on a later main-thread pass instead of during
        // inflation.
        binding.categoryCard.post(CategoryLayoutRunnable(binding, 4, parent))
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The same SmallCategoryBinder value is passed to every holder.
        return BindingViewHolder.BindingHolderItem(
            binding as ViewholderSmallCategoryBinding,
            SmallCategoryBinder,
        )
    }
}
