package ui.search

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.MediaCardBinding
import dimens.px
import dimens.toDm
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import oblara.FocusChangeHandler

class VodViewHolderFactory : BindingAdapter() {
    override fun createBinding(inflater : LayoutInflater, parent: RecyclerView) : ViewBinding{
      val binding = MediaCardBinding.inflate(inflater,parent, false)
      binding.root.apply {
        val dm = context.toDm()
        binding.imgPoster.layoutParams = RecyclerView.LayoutParams(dm.px(150), dm.px(200))
        binding.cardDesc.layoutParams = (binding.cardDesc.layoutParams as ConstraintLayout.LayoutParams).apply {
          width = dm.px(300)
        }
        binding.cardDesc.visibility = View.INVISIBLE
        stateListAnimator = null
        setOnFocusChangeListener(FocusChangeHandler(2,binding))
      }
      return binding
    }

    override fun createViewHolder(binding: ViewBinding): BindingViewHolder {
       binding as MediaCardBinding
       return BindingViewHolder.Item(binding, VodItemBinder)
    }


}
