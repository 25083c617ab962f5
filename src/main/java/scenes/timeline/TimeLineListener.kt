package scenes.timeline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Shows each new list of the timeline's rows in its fragment's adapter
class TimeLineListener(val fragment: TimeLineFragment) : FlowCollector<List<TimeLineFragment.TimeLineRow>> {
    override suspend fun emit(value: List<TimeLineFragment.TimeLineRow>) = withContext(Dispatchers.Main) {
        fragment.adapter.value.setItems(value, null)
    }
}
