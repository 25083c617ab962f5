package vodplayer

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment
import com.solsanor.iptv.scenes.vod_player.VodPlayerViewModel
import content.EpgInfo
import fr.nextv.domain.entities.Playable
import kotlinx.coroutines.launch

// The ended-programme dialog's Yes: the channel's next programme plays (the channel live when there is none)
class ConfirmClickListener(
    private val fragment: VodPlayerFragment,
    private val model: VodPlayerViewModel,
    private val epg: EpgInfo?,
    private val playable: Playable,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Launched in the fragment's lifecycle scope, so the load is cancelled if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch { model.load(playable.id, playable.type, epg, false) }
    }
}

// The ended-programme dialog's "Add one hour": the hour after the ended programme plays
class AddOneHourClickListener(fragment: VodPlayerFragment, model: VodPlayerViewModel, epg: EpgInfo, playable: Playable) :
    DialogInterface.OnClickListener by ConfirmClickListener(fragment, model, epg, playable)
