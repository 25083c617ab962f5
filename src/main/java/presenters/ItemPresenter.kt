package presenters

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.tv.ui.ChannelViewHolder
import kotlinx.coroutines.flow.MutableStateFlow
import livetv.ChannelUiState
import ui.source.OtherSourceCard

// A channel's card in the group details (ChannelViewHolder over an OtherSourceCard): shown selected while it is the
// one being moved; a click hands it on
class ItemPresenter(val selected: MutableStateFlow<ChannelUiState?>, val onClick: (ChannelUiState) -> Unit) : Presenter() {
    /**
     * All holders share the one selected flow, so each card can tell whether its channel is the
     * one being moved.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ChannelViewHolder(selected, onClick, OtherSourceCard(parent.context))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) = (viewHolder as ChannelViewHolder).bind(item as ChannelUiState)

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * The holder is told of attach (true) and detach (false). Binding alone does not tell it
     * whether it is on screen.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) = (holder as ChannelViewHolder).onAttached(true)

    override fun onViewDetachedFromWindow(holder: ViewHolder) = (holder as ChannelViewHolder).onAttached(false)
}
