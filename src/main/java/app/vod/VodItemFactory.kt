package app.vod

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.databinding.ViewholderVodBinding

class VodItemFactory : BindingAdapter() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val binding = ViewholderVodBinding.inflate(inflater, parent, false)
        binding.card.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return binding
    }

    override fun bindViewHolder(binding: ViewBinding): BindingViewHolder<*> {
        val h = binding as ViewholderVodBinding
        return BindingViewHolder.BindingHolderItem(h, VodItemPresenter(h))
    }
}
