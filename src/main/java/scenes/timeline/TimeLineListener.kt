package scenes.timeline

import di.inject
import fr.nextv.domain.resolvers.EpgResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import livetv.isLiveAt

// Shows each new list of the timeline's rows in its fragment's adapter, each channel with its programme on now
class TimeLineListener(val fragment: TimeLineFragment) : FlowCollector<List<TimeLineFragment.TimeLineRow>> {
    override suspend fun emit(value: List<TimeLineFragment.TimeLineRow>) {
        // The resolver is looked up on every emission.
        val epgResolver: EpgResolver by inject()
        // One instant is used for all rows, so every channel is judged at the same moment.
        val now = Clock.System.now()
        // Only Channels rows get a programme, and others pass unchanged. currentEpg is null when
        // nothing is live at now.
        val rows = value.map { row ->
            if (row !is TimeLineFragment.TimeLineRow.Channels) row
            else row.copy(items = row.items.map { it.copy(item = it.item.copy(currentEpg = epgResolver.fetch(it.id).firstOrNull { e -> isLiveAt(e, now) })) })
        }
        // The adapter is touched only on the main thread.
        withContext(Dispatchers.Main) { fragment.adapter.value.setItems(rows, null) }
    }
}
