/*
 * Builds the timeline's row adapter, picking a presenter by the row item's class. A TimeLine row
 * gets the seek-row presenter and a Channels row gets the channel-row presenter. Each channel row
 * holder owns its own card adapter, made once with the holder and refilled on every bind, so a
 * recycled row reuses its inner grid.
 */
package scenes.timeline

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRowBinding
import com.studioapp.nextv.ryzeenflix.R
import ui.channel.ChannelViewHolderFactory

// The adapter of the timeline's rows: the seek row (SeekRowHolder) and the channel rows,
// whose cards (ChannelViewHolderFactory) zap to the channel chosen
object TimeLineAdapterInitializer : () -> ArrayObjectAdapter {
    /**
     * Each call returns a new adapter. A row item of any other class finds no presenter in this
     * selector.
     */
    override fun invoke(): ArrayObjectAdapter = ArrayObjectAdapter(
        ClassPresenterSelector()
            .addClassPresenter(TimeLineFragment.TimeLineRow.TimeLine::class.java, SeekRowPresenter)
            .addClassPresenter(TimeLineFragment.TimeLineRow.Channels::class.java, ChannelsRowPresenter)
    )

    object SeekRowPresenter : Presenter() {
        // FragmentManager.findFragment needs the parent to sit inside a fragment's view, and the
        // holder is handed that fragment.
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            SeekRowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.live_tv_header, parent, false), FragmentManager.findFragment(parent))

        // The arrow while channel rows follow below
        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            (viewHolder as SeekRowHolder).binding.arrow.isVisible = (item as TimeLineFragment.TimeLineRow.TimeLine).hasMore
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }

    class ChannelsRowHolder(val binding: SimpleRowBinding, val cards: ArrayObjectAdapter) : Presenter.ViewHolder(binding.root)

    object ChannelsRowPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            // The cast assumes the row list is a RecyclerView, and any other parent throws
            // ClassCastException.
            val binding = SimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
            val cards = ArrayObjectAdapter(ChannelViewHolderFactory())
            binding.grid.adapter = ItemBridgeAdapter(cards)
            return ChannelsRowHolder(binding, cards)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            val row = item as TimeLineFragment.TimeLineRow.Channels
            (viewHolder as ChannelsRowHolder).binding.title.text = row.title
            // A null diff callback replaces every card at once, so a recycled holder keeps none of
            // the previous row's channels.
            viewHolder.cards.setItems(row.items, null)
        }

        /**
         * The cards are left in place on unbind, since the next bind replaces them.
         */
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
