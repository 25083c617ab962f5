/*
 * Inflates media cards for a RecyclerView with a fixed 150×200 dp container, a hidden 300 dp-wide
 * text view, no press animation and a focus highlight listener on the root. bind then casts the
 * binding back and pairs it with VodBind in a holder.
 */
package ui.search

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.MediaCardBinding
import units.dpToPx
import extensions.density
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import highlight.HighlightFocusListener
import app.adapters.VodBind

class VodViewHolderFactory : BindingAdapter() {
    override fun createBinding(inflater : LayoutInflater, parent: RecyclerView) : ViewBinding{
      val binding = MediaCardBinding.inflate(inflater,parent, false)
      binding.root.apply {
        val metrics = context.density()
        binding.container.layoutParams = android.view.ViewGroup.LayoutParams(metrics.dpToPx(150f), metrics.dpToPx(200f))
        // The text view keeps its existing ConstraintLayout params, with only the width changed.
        binding.text.layoutParams = (binding.text.layoutParams as ConstraintLayout.LayoutParams).apply {
          width = metrics.dpToPx(300f)
        }
        // INVISIBLE still reserves the text's space in layout, unlike GONE.
        binding.text.visibility = View.INVISIBLE
        stateListAnimator = null
        setOnFocusChangeListener(HighlightFocusListener(2,binding))
      }
      return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
       // This smart cast throws ClassCastException for any binding not built by createBinding.
       binding as MediaCardBinding
       return BindingViewHolder.BindingHolderItem(binding, VodBind)
    }


}
