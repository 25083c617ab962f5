/*
 * Renders a footer made of two lists, top and bottom. The data adapters for these lists are fields
 * of the presenter, so every footer view it creates shows the same two item sets, and callers fill
 * them through topAdapter and bottomAdapter. Binding is handed to VodFooterBindAction, which
 * receives the presenter and the view's binding. FlexItemPresenter renders each string entry of
 * either list.
 */
package app.vod.adapters

import android.view.LayoutInflater
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.databinding.ViewholderVodFooterBinding
import app.databinding.ViewholderVodFooterFlexItemBinding
import androidx.viewbinding.ViewBinding

class VodFooterPresenter : BindingAdapter() {

    /**
     * Items for the upper list, shared by every footer view.
     */
    val topAdapter: ArrayObjectAdapter
    /**
     * Items for the lower list, shared by every footer view.
     */
    val bottomAdapter: ArrayObjectAdapter

    init {
        // Both lists share one item presenter.
        val itemPresenter = FlexItemPresenter()
        topAdapter = ArrayObjectAdapter(itemPresenter)
        bottomAdapter = ArrayObjectAdapter(itemPresenter)
    }

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        // Each new footer gets fresh bridge adapters that wrap the same shared data adapters, so
        // changing topAdapter or bottomAdapter updates every footer at once.
        return ViewholderVodFooterBinding.inflate(inflater, parent, false).apply {
            topList.adapter = ItemBridgeAdapter(
                topAdapter
            )
            bottomList.adapter = ItemBridgeAdapter(
                bottomAdapter
            )
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        val binding = binding as ViewholderVodFooterBinding
        // The bind action gets both this presenter and the binding, which gives it access to the
        // shared adapters.
        return BindingViewHolder.BindingHolderItem(binding, VodFooterBindAction(this, binding))
    }

    class FlexItemPresenter : BindingAdapter() {


        override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
            return ViewholderVodFooterFlexItemBinding.inflate(inflater, parent, false)
        }

        override fun bind(binding: ViewBinding): BindingViewHolder<*> {
            val binding = binding as ViewholderVodFooterFlexItemBinding
            // A null item clears the text.
            return BindingViewHolder.BindingHolderItem(binding) { b, text: String? -> b.text.text = text }
        }

    }


}
