/*
 * Inflates the media card layout for BindingAdapter and wraps the binding in a holder item driven
 * by VodBind.
 */
package app.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.MediaCardBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class VodViewHolderFactory : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        // Passing parent supplies layout params, and false leaves attaching the view to
        // RecyclerView.
        return MediaCardBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The cast matches the MediaCardBinding that createBinding returns.
        return BindingViewHolder.BindingHolderItem(binding as MediaCardBinding, VodBind)
    }
}
