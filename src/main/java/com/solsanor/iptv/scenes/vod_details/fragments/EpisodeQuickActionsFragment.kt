/*
 * Each time the view starts, reads the episodeId argument, looks up the episode and its series off
 * the main thread, shows the poster and fills the action list from QuickActionsLoader.
 * playEpisode, openInOtherApp and removeFromHistory do nothing when the episode is null.
 * playEpisode and removeFromHistory close these actions by popping the back stack.
 */
package com.solsanor.iptv.scenes.vod_details.fragments

import android.content.Intent
import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentVodQuickActionsBinding
import app.vod.details.QuickActionPresenter
import app.vod.details.ShowError
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.entities.vodUrl
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.ProgressStore
import fr.nextv.domain.resolvers.SeriesResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Category
import navigation.DefaultNavOptions
import navigation.NavRoute
import navigation.navigateTo
import player.Alerts

// The quick actions of an episode (a long press on its card): play it, open it in another app, remove it from the history
class EpisodeQuickActionsFragment : BaseBindingFragment<FragmentVodQuickActionsBinding>(FragmentInflater) {
    private val series: SeriesResolver by inject()
    private val profiles: ProfileResolver by inject()
    private val progress: ProgressStore by inject()
    /**
     * This field has the same name as the binding's list, so setupViews qualifies it to tell the
     * adapter from the view.
     */
    private val actions = ArrayObjectAdapter(QuickActionPresenter())

    override fun FragmentVodQuickActionsBinding.setupViews() {
        this.actions.adapter = ItemBridgeAdapter(this@EpisodeQuickActionsFragment.actions)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            // Both lookups run on IO; item is null when the episode is missing, and the series is
            // then not queried.
            val (episode, item) = withContext(Dispatchers.IO) {
                val episode = series.episode(requireArguments().getLong("episodeId"))
                episode to episode?.let { series.resolve(it.seriesId, false) }
            }
            // The poster needs both values; the action list is still set when either one is null.
            if (episode != null && item != null) PosterLoader(this@EpisodeQuickActionsFragment, episode, item)()
            actions.setItems(QuickActionsLoader(this@EpisodeQuickActionsFragment)(item, episode), null)
            binding?.actions?.requestFocus()
        }
    }

    fun playEpisode(episode: Episode?) {
        episode ?: return
        // Popping first takes these actions off the stack, so the player opens on the screen
        // beneath them.
        findNavController().popBackStack()
        findNavController().navigateTo(NavRoute.VodPlayer(Category.Type.Series, episode.id, true), DefaultNavOptions)
    }

    fun openInOtherApp(episode: Episode?) {
        episode ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // If the active profile has no account, nothing opens.
            val account = profiles.getProfiles().first { it.active }.account ?: return@launch
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(account.vodUrl("series", episode.id, episode.extension)), "video/*")
            try {
                requireActivity().startActivity(intent)
            } catch (err: Throwable) {
                // When no app handles the intent, or starting it fails in any other way, an error
                // alert is shown instead.
                Alerts.show(requireActivity(), ShowError(err))
            }
        }
    }

    fun removeFromHistory(episode: Episode?, item: SeriesItem?) {
        episode ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { progress.remove(Category.Type.Series, episode.id) }
            findNavController().popBackStack()
        }
    }
}
