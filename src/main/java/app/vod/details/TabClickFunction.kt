/*
 * Turns a tapped details-screen Tab into its action, and adds playTrailer, which hands a trailer
 * to an external video app. Episodes swaps the host container in the parent fragment manager, and
 * Stream fires an ACTION_VIEW intent. The playback, trailer and options tabs navigate through the
 * NavController, and the favorite and report tabs launch tasks in the view model's coroutine
 * scope. Most branches read the item from the view model state at the moment of the tap.
 */
package app.vod.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.vod_details.Tab
import com.solsanor.iptv.scenes.vod_details.ReportBadMetaDataTask
import com.solsanor.iptv.utils.contentKind
import com.solsanor.iptv.utils.display
import com.studioapp.nextv.ryzeenflix.R
import data.FavoritesRepository
import di.inject
import favorites.ToggleFavoriteTask
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import model.Category
import navigation.NavRoute
import navigation.DefaultNavOptions
import navigation.navigateTo
import notifications.ShowMessage
import player.Alerts

class TabClickFunction(private val fragment: VodDetailsFragment) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        val navController = fragment.findNavController()
        if (tab is Tab.Episodes) {
            val fragmentTransaction: FragmentTransaction =
                fragment.parentFragmentManager.beginTransaction();
            // Back pops the episodes list to return to details; the four animations cover enter,
            // exit, pop-enter and pop-exit.
            fragmentTransaction.addToBackStack("episodes");
            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
            )
            fragmentTransaction.replace(
                R.id.host,
                EpisodesFragment::class.java,
                null
            );
            fragmentTransaction.commit();
        } else if (tab is Tab.Stream) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            val uri = Uri.parse(tab.url)
            // setDataAndType is needed because setting data or type alone clears the other; the
            // video wildcard lets any installed player claim the stream.
            intent.setDataAndType(uri, "video/*")
            // With no matching player, startActivity throws ActivityNotFoundException, which this
            // catch turns into an alert instead of a crash.
            try {
                fragment.requireActivity().startActivity(intent)
            } catch (err: Throwable) {
                Alerts.show(
                    fragment.requireActivity(),
                    ShowError(err)
                )
            }
        } else if (tab is Tab.AddToList) {
            // A null state or a failed result yields no item, so the tap does nothing.
            fragment.viewModel().state.value
                ?.getOrNull()
                ?.let { item ->
                    navController.navigateTo(NavRoute.VodOptions(item.id, item.contentKind()), DefaultNavOptions)
                }
        } else if (tab == Tab.ReportBadMetaData) {
            // Runs in the view model scope on the IO dispatcher, so it outlives this click but is
            // cancelled with the view model.
            fragment.viewModel().let { vm ->
                vm.viewModelScope.launch(Dispatchers.IO, block = ReportBadMetaDataTask(vm))
            }
        } else if (tab == Tab.Resume) {
            // Unlike AddToList, this branch rethrows a failed result through getOrThrow rather
            // than ignoring it.
            when (val item = fragment.viewModel().state.value!!.getOrThrow()) {
                is MovieItem -> navController.navigateTo(
                    NavRoute.VodPlayer(item.contentKind(), item.id, true), DefaultNavOptions
                )
                // episode whose progress is the most recent one
                is SeriesItem -> (item.episodes.filter { it.progress != null }
                    .maxByOrNull { it.progress?.updatedAt!! }
                    ?: item.episodes.firstOrNull() ?: return)
                    .let {
                        // This is the episode whose progress has the latest updatedAt, else the
                        // first episode; progress at 10:00 on episode 2 and 09:00 on episode 5
                        // picks episode 2. An empty episode list returns without navigating.
                        navController.navigateTo(
                            NavRoute.VodPlayer(Category.Type.Series, it.id, true), DefaultNavOptions
                        )
                    }
            }
        } else if (tab is Tab.Trailer) {
            fragment.viewModel().state.value
                ?.getOrNull()
                ?.let { item ->
                    navController.navigateTo(NavRoute.VodTrailer(item.id, item.contentKind()), DefaultNavOptions)
                }
        } else if (tab is Tab.ToggleFavorite) {
            // The new state inverts the current one, and a missing favorite record counts as not
            // favorite, so a first tap stores true; the timestamp is taken at the tap.
            fragment.viewModel().let { vm ->
                vm.state.value?.getOrNull()
                    ?.let { item ->
                        FavoriteState(
                            !(item.favorite()?.isFavorite ?: false),
                            Clock.System.now()
                        ).let { entity ->
                            val repository = inject<FavoritesRepository>()
                            // The repository is resolved on each tap, and the toggle runs on the
                            // Default dispatcher in the view model scope.
                            vm.viewModelScope.launch(Dispatchers.Default, block = ToggleFavoriteTask(item, vm, entity, repository))
                        }
                    }
            }
        } else if (tab == Tab.Watch) {
            // A failed result gives null and the tap is ignored; a movie plays by its own id and
            // content kind.
            val item = fragment.viewModel().state.value!!.getOrNull()
            if (item != null) {
                when (item) {
                    is MovieItem -> {
                        navController.navigateTo(
                            NavRoute.VodPlayer(item.contentKind(), item.id, true), DefaultNavOptions
                        )
                    }
                    is SeriesItem -> {
                        // A series starts from its first episode; with no episodes nothing
                        // happens.
                        item.episodes.firstOrNull()?.id?.let { id ->
                            navController.navigateTo(
                                NavRoute.VodPlayer(Category.Type.Series, id, true), DefaultNavOptions
                            )
                        }
                    }
                }
            }
        } else if (tab is Tab.Episode) {
            // The episode comes from the tab itself, so this branch does not read the view model
            // state.
            tab.episode.id.let { id ->
                navController.navigateTo(NavRoute.VodPlayer(Category.Type.Series, id, true), DefaultNavOptions)
            }
        } else if (tab == Tab.Restart) {
            // Restart is the only branch that passes false as the third VodPlayer argument; movies
            // use Category.Type.Movies directly instead of contentKind().
            when (val item = fragment.viewModel().state.value!!.getOrThrow()) {
                is MovieItem -> {
                    navController.navigateTo(
                        NavRoute.VodPlayer(Category.Type.Movies, item.id, false), DefaultNavOptions
                    )
                }
                is SeriesItem -> {
                    // An empty episode list returns from invoke without navigating.
                    navController.navigateTo(
                        NavRoute.VodPlayer(Category.Type.Series, item.episodes.firstOrNull()?.id ?: return, false),
                        DefaultNavOptions
                    )
                }
            }
        }
    }
}

// Hands the item's trailer (a YouTube id) over to a video app: SmartTube, else the YouTube app
fun playTrailer(ctx: Context, item: MediaItem) {
    ("https://youtube.com/watch?v=" + item.trailerId()).let { url ->
        arrayOf<Intent?>(
            ctx.packageManager.getLaunchIntentForPackage("com.teamsmart.videomanager.tv")?.also {
                // Array order sets the priority. Each package candidate is non-null only if that
                // package has a launch intent, which then gets VIEW and the watch URL as
                // EXTRA_TEXT.
                it.action = Intent.ACTION_VIEW
                it.putExtra(Intent.EXTRA_TEXT, url)
                it.putExtra("finish_on_ended", true)
                it.putExtra("force_fullscreen", true)
            },
            ctx.packageManager.getLaunchIntentForPackage("com.liskovsoft.smartyoutubetv2")?.also {
                it.action = Intent.ACTION_VIEW
                it.putExtra(Intent.EXTRA_TEXT, url)
                it.putExtra("finish_on_ended", true)
                it.putExtra("force_fullscreen", true)
            },
            ctx.packageManager.getLaunchIntentForPackage("com.liskovsoft.smarttubetv.beta")?.also {
                it.action = Intent.ACTION_VIEW
                it.putExtra(Intent.EXTRA_TEXT, url)
                it.putExtra("finish_on_ended", true)
                it.putExtra("force_fullscreen", true)
            },
            // alternative
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("vnd.youtube" + "://" + item.trailerId())
            ).also {
                // This fallback is always built, so filterNotNull leaves at least this intent and
                // the cast cannot fail; its URI carries only the trailer id.
                it.putExtra("finish_on_ended", true)
                it.putExtra("force_fullscreen", true)
            }
        ).let { intents -> intents.filterNotNull().firstOrNull() as Intent }.let { intent ->
            try {
                ctx.startActivity(intent)
            } catch (err: Throwable) {
                // ActivityNotFoundException shows the not-installed text; other errors show their
                // own message, or a generic text naming the exception class.
                ShowMessage(
                    if (err is ActivityNotFoundException) ctx.getString(R.string.error_youtube_not_installed)
                    else err.message ?: ctx.getString(
                        R.string.an_error_occured, err::class.java.simpleName
                    )
                ).let { m: ShowMessage ->
                    ctx.display(m)
                }
            }
        }
    }
}
