/*
 * Supplies the rows for the actor list. createBinding inflates each row and makes its root
 * focusable with a highlight listener, and bind wraps that binding in a holder driven by
 * ActorBinder.
 */
package app.vod.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.databinding.ActorViewHolderBinding
import highlight.HighlightFocusListener

class ActorFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        ActorViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply binding@{
            root.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                // The listener is given the whole binding, not just the root view.
                setOnFocusChangeListener(HighlightFocusListener(1, this@binding))
            }
        }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem(binding as ActorViewHolderBinding, ActorBinder)

}
