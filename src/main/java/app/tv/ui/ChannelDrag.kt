package app.tv.ui

import livetv.ChannelUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// ChannelViewHolder's drag state: whether its channel is the one being dragged (moved) in the list
class DragTransform : suspend (ChannelUiState?, ChannelUiState?) -> Boolean {
    /**
     * A null channel is never shown as dragged; channels match by id only.
     */
    override suspend fun invoke(channel: ChannelUiState?, dragging: ChannelUiState?) = channel != null && channel.id == dragging?.id
}

// Shows the dragged channel's card selected while the holder is resumed
class DragStateCollector(val owner: ChannelViewHolder, val flow: Flow<Boolean>) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the view's selected state changes; it runs until the flow ends or the scope is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { owner.view.isSelected = it }
}
