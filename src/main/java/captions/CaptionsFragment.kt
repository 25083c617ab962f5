/*
 * Fills the audio and subtitle lists of the live player's top frame with the tracks the player has
 * when the views are set up. Each list view gets a bridge adapter over an adapter the fragment
 * owns, and the tracks come from the player manager of the LiveTvFragment two levels up.
 */
package captions

import androidx.leanback.widget.ArrayObjectAdapter
import player.formatsOf
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentLiveTopFrameCaptionsBinding
import app.tv.ui.DispatchingListener
import com.google.android.exoplayer2.C
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R

// The top frame's audio and subtitles tab: the tracks of the stream playing
class CaptionsFragment : BaseBindingFragment<FragmentLiveTopFrameCaptionsBinding>(CaptionsFragmentInflater) {
    private val audios = ArrayObjectAdapter(TopFrameCaptionViewHolderFactory(true))
    private val subtitles = ArrayObjectAdapter(TopFrameCaptionViewHolderFactory(true))

    override fun FragmentLiveTopFrameCaptionsBinding.setupViews() {
        leftLabel.text = getString(R.string.audio_and_subtitles)
        // Inside this binding receiver, bare audios and subtitles are the layout's lists, so the
        // fragment's adapters need this@CaptionsFragment.
        audios.adapter = ItemBridgeAdapter(this@CaptionsFragment.audios)
        subtitles.adapter = ItemBridgeAdapter(this@CaptionsFragment.subtitles)
        audios.setOnUnhandledKeyListener(DispatchingListener(this, 1, this@CaptionsFragment))
        // With no LiveTvFragment two levels up, or no player yet, the method returns here and both
        // lists stay empty.
        val tracks = (parentFragment?.parentFragment as? LiveTvFragment)?.playerManager?.player?.currentTracks ?: return
        // A null DiffCallback makes setItems replace the whole list.
        this@CaptionsFragment.audios.setItems(tracks.formatsOf(C.TRACK_TYPE_AUDIO), null)
        this@CaptionsFragment.subtitles.setItems(tracks.formatsOf(C.TRACK_TYPE_TEXT), null)
    }
}
