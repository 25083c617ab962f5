/*
 * Maps the tab bound to an ActionViewHolder to its label and writes it into the holder's root text
 * view. ActionViewHolder's collector creates a fresh updater for each emission. Labels come from
 * string resources through the view's context, and a null tab clears the text.
 */
package app.livetv.topframe

import com.studioapp.nextv.ryzeenflix.R

class ActionLabelUpdater(private val holder: ActionViewHolder, private val tab: LiveTvTopFrameFragment.Tab?) {

    fun update() {
        val text: String? = when (this.tab) {
            LiveTvTopFrameFragment.Tab.Actions -> holder.binding.root.context.getString(R.string.other_sources)
            LiveTvTopFrameFragment.Tab.Captions -> holder.binding.root.context.getString(R.string.audio_and_subtitles)
            LiveTvTopFrameFragment.Tab.Future -> holder.binding.root.context.getString(R.string.to_come)
            LiveTvTopFrameFragment.Tab.Info -> holder.binding.root.context.getString(R.string.information)
            LiveTvTopFrameFragment.Tab.Past -> holder.binding.root.context.getString(R.string.replay)
            // This label is a fixed literal, not a string resource, so it reads the same in every
            // locale.
            LiveTvTopFrameFragment.Tab.StreamData -> "Stream info"
            // A null tab comes from a holder whose tabState has not been set by bind yet; the view
            // then shows no text.
            null -> null
        }
        holder.binding.root.text = text
    }



}
