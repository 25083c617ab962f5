/*
 * Lets the user mark channels of the current profile's content and returns their ids to the screen
 * below in the back stack. The selected set is shared by every card's click handler and by the
 * submit button, so marks survive cards being rebound while scrolling. onBindDialog wires the list
 * and the submit card, and onScopeCreated fills the list.
 */
package com.solsanor.iptv.scenes.live_tv.fragments.add_multiple_channels

import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.navigation.fragment.findNavController
import app.databinding.ChannelListBinding
import com.solsanor.iptv.ui.views.SimpleActionCard
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The add-several-channels screen (MultipleChannels route, opened by a group's details): the playlist's channels,
// OK marks or unmarks one; Submit hands the ids marked back to the group's details under "ids"
class MultipleChannelSelectionFragment : BindingDialogFragment<ChannelListBinding>(MultipleChannelSelectionFragmentInflater) {
    /**
     * With profileResolver, gives the content of the current profile, read once when the scope is
     * created.
     */
    private val store: ContentStore by inject()
    private val profileResolver: ProfileResolver by inject()
    /**
     * Channel ids marked so far; a set, so an id is held at most once.
     */
    private val selected = mutableSetOf<Long>()
    /**
     * One adapter for the fragment, handed to the binding's list in onBindDialog.
     */
    private val channels = ArrayObjectAdapter(ChannelPresenter())

    override fun ChannelListBinding.onBindDialog(dialog: ComponentDialog) {
        // The left side is the binding's list view and the right side is this fragment's adapter
        // of the same name.
        this.channels.adapter = ItemBridgeAdapter(this@MultipleChannelSelectionFragment.channels)
        root.findViewById<SimpleActionCard>(R.id.submit)!!.let { submit ->
            submit.binding.actionTitle.setText(R.string.submit)
            submit.setOnClickListener {
                // Ids are sent as strings, and an empty list when nothing is marked. They are set
                // before popping so the previous entry holds them when it resumes. Nothing is sent
                // if there is no previous entry.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("ids", selected.map { it.toString() })
                findNavController().popBackStack()
            }
        }
    }

    // Shown: the channels listed, the first one focused
    override fun onScopeCreated(scope: CoroutineScope) {
        scope.launch {
            // Hidden channels are never offered.
            channels.setItems(store.current(profileResolver).channels.filter { !it.hidden }, null)
            // The binding is null if the view is gone by the time loading ends, and then nothing
            // is focused.
            binding?.channels?.requestFocus()
        }
    }

    // A channel's card: its name, shown selected while marked
    private inner class ChannelPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(SimpleActionCard(parent.context))

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
            val card = viewHolder.view as SimpleActionCard
            val channel = item as Channel
            card.binding.actionTitle.text = channel.name
            // Read from the set on every bind, because a reused card may still show the previous
            // channel's state.
            card.isSelected = channel.id in selected
            card.setOnClickListener {
                // Toggles the mark: remove returns false when the id was absent, and only then is
                // it added. For example, id 42 unmarked is removed with false and so added.
                if (!selected.remove(channel.id)) selected += channel.id
                card.isSelected = channel.id in selected
            }
        }

        /**
         * Nothing to release, since the next bind replaces the click listener.
         */
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
