package callbacks

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.settings.PlaylistSettingsFragment
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.launch

// OK on the dialog that confirms the deletion of the page's playlist: deletes it and leaves its page
class DeletePlaylistListener(private val kind: Int, private val fragment: PlaylistSettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The work is cancelled if the page's fragment is destroyed before it ends.
        fragment.lifecycleScope.launch {
            val profiles: ProfileResolver by inject()
            // The page must carry a "uuid" argument, or this throws.
            profiles.delete(fragment.requireArguments().getString("uuid")!!)
            // The page is left only after the delete returns, so it never shows a deleted
            // playlist.
            fragment.findNavController().popBackStack()
        }
    }
}
