/*
 * Shows a cast list as a titled horizontal row. onCreateViewHolder inflates the row, sizes its
 * grid and installs a MyItemBridgeAdapter that wraps an ArrayObjectAdapter of actors.
 * onBindViewHolder later reaches that same ArrayObjectAdapter through adapterReference and swaps
 * in the casting's cast. Binding therefore works only on views created here.
 */
package app.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.solsanor.iptv.scenes.vod_details.VodDetailsItems
import com.solsanor.iptv.utils.MyItemBridgeAdapter
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.SimpleRowBinding
import extensions.density
import extensions.dp

class CastingRowPresenter : Presenter() {
    /**
     * One actor presenter instance backs the grid of every row this presenter creates.
     */
    val actorPresenter = ActorFactory()

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val casting = item as VodDetailsItems.Casting
        // The view must have been inflated through SimpleRowBinding in onCreateViewHolder;
        // otherwise `!!` throws.
        val binding = DataBindingUtil.getBinding<SimpleRowBinding>(viewHolder.view)!!

        (binding.grid.adapter as MyItemBridgeAdapter).adapterReference?.get()?.let { adapter ->
            (adapter as ArrayObjectAdapter).setItems(
                casting.cast, null
            )
        }

        binding.title.setText(R.string.casting)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = SimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val view = binding.root
        view.alpha = 1f
        val grid = binding.grid
        // These paddings are raw pixels, while the grid height and top margin below are converted
        // from dp.
        grid.setPadding(96, 24, 96, 0)
        binding.title.setPadding(96, 0, 96, 0)

        val density = parent.context.density()

        grid.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(density, 180)
        ).apply {
            topMargin = dp(density, 12)
        }
        grid.setItemSpacing(48)
        grid.adapter = MyItemBridgeAdapter(ArrayObjectAdapter(actorPresenter))

        return ViewHolder(view)
    }

    /**
     * Nothing is released here, so a recycled row keeps its cast until the next bind replaces it.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
