package presenters

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.solsanor.iptv.ui.views.SimpleActionCard
import kotlinx.coroutines.flow.MutableStateFlow
import livetv.ProgramUiState

// A channel's card in the group details: its name, shown selected while it is the one being moved; a click hands it on
class ItemPresenter(val selected: MutableStateFlow<ProgramUiState?>, val onClick: (ProgramUiState) -> Unit) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(SimpleActionCard(parent.context))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val card = viewHolder.view as SimpleActionCard
        val channel = item as ProgramUiState
        card.binding.actionTitle.text = channel.item.name
        card.isSelected = selected.value?.id == channel.id
        card.setOnClickListener { onClick(channel) }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
