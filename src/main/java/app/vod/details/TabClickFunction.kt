package app.vod.details

import af.j0_2
import am.q0_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentTransaction
import com.solsanor.iptv.scenes.vod_details.Tab
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModelReportBadMetaDataClosure
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModelToggleFavoriteInlinedInjectDefaultClosure
import com.solsanor.iptv.utils.contentType
import com.solsanor.iptv.utils.display
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import data.FavoritesRepository
import di.injection
import favorites.ToggleFavoriteTask
import fr.nextv.domain.entities.MovieItem
import media.Content
import media.FavoriteState
import media.SeriesItem
import navigation.DefaultNavOptions
import navigation.Destination
import navigation.navigateTo
import notifications.ShowMessage
import org.kodein.type.JVMTypeToken
import player.Alerts

class TabClickFunction(private val fragment: VodDetailsFragment) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        val dispatcher = j0_2.E(fragment)
        if (tab is Tab.Episodes) {
            val fragmentTransaction: FragmentTransaction =
                fragment.l0().beginTransaction();
            fragmentTransaction.addToBackStack("episodes");
            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
            )
            fragmentTransaction.g(
                R.id.host,
                EpisodesFragment::class.java,
                null
            );
            fragmentTransaction.j();
        } else if (tab is Tab.Stream) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            val uri = Uri.parse(tab.url)
            intent.setDataAndType(uri, "video/*")
            try {
                fragment.S0().startActivity(intent)
            } catch (err: Throwable) {
                Alerts.show(
                    fragment.S0(),
                    ShowError(err)
                )
            }
        } else if (tab is Tab.AddToList) {
            fragment.viewModel().state.value
                ?.getOrNull()
                ?.let { item ->
                    navigateTo(dispatcher, Destination.AddToList(item.id, item.contentType()), DefaultNavOptions)
                }
        } else if (tab == Tab.ReportBadMetaData) {
            fragment.viewModel().let { vm ->
                a4.a_2.q0(i2_2.C(vm), q0_2.c, null, VodDetailsViewModelReportBadMetaDataClosure(vm), 2)
            }
        } else if (tab == Tab.Favorite) {
            when (val item = fragment.viewModel().state.value!!.getOrThrow()) {
                is MovieItem -> navigateTo(
                    dispatcher, Destination.Playback(item.contentType(), item.id, true), DefaultNavOptions
                )
                // episode whose progress is the most recent one
                is SeriesItem -> (item.episodes.filter { it.progress != null }
                    .maxByOrNull { it.progress?.updatedAt!! }
                    ?: xi.x_2.K0(item.episodes))
                    .let {
                        navigateTo(
                            dispatcher, Destination.Playback(Content.Type.Series, it.id, true), DefaultNavOptions
                        )
                    }
            }
        } else if (tab is Tab.Share) {
            (fragment.U0().let { ctx ->
                fragment.viewModel().state.value
                    ?.getOrNull()
                    ?.let { item ->
                        ("https://youtube.com/watch?v=" + item.trailerId()).let { url ->
                            arrayOf<Intent?>(
                                ctx.packageManager.getLaunchIntentForPackage("com.teamsmart.videomanager.tv")?.also {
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
                                    it.putExtra("finish_on_ended", true)
                                    it.putExtra("force_fullscreen", true)
                                }
                            ).let { intents -> xi.x_2.M0(xi.o.x0(intents)) as Intent }.let { intent ->
                                try {
                                    ctx.startActivity(intent)
                                } catch (err: Throwable) {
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
            })
        } else if (tab is Tab.ToggleFavorite) {
            fragment.viewModel().let { vm ->
                vm.state.value?.getOrNull()
                    ?.let { item ->
                        FavoriteState(
                            !(item.favorite()?.isFavorite ?: false),
                            fm.d(g2.e_2.d("systemUTC().instant()"))
                        ).let { entity ->
                            val token = org.kodein.type.l_2.d(
                                VodDetailsViewModelToggleFavoriteInlinedInjectDefaultClosure().a
                            ) as JVMTypeToken<FavoritesRepository>
                            val repository = cf.c_2.d(
                                injection.di,
                                org.kodein.type.c_2(token, FavoritesRepository::class.java),
                                null
                            ).a(null, VodDetailsViewModel.r[2])
                            a4.a_2.q0(i2_2.C(vm), q0_2.a, null, ToggleFavoriteTask(item, vm, entity, repository), 2)
                        }
                    }
            }
        } else if (tab == Tab.Open) {
            val item = fragment.viewModel().state.value!!.getOrNull()
            if (item != null) {
                when (item) {
                    is MovieItem -> {
                        navigateTo(
                            dispatcher, Destination.Playback(item.contentType(), item.id, true), DefaultNavOptions
                        )
                    }
                    is SeriesItem -> {
                        xi.x_2.K0(item.episodes).id.let { id ->
                            navigateTo(
                                dispatcher, Destination.Playback(Content.Type.Series, id, true), DefaultNavOptions
                            )
                        }
                    }
                }
            }
        } else if (tab is Tab.Series) {
            tab.item.id.let { id ->
                navigateTo(dispatcher, Destination.Playback(Content.Type.Series, id, true), DefaultNavOptions)
            }
        } else if (tab == Tab.Watch) {
            when (val item = fragment.viewModel().state.value!!.getOrThrow()) {
                is MovieItem -> {
                    navigateTo(
                        dispatcher, Destination.Playback(Content.Type.Movies, item.id, false), DefaultNavOptions
                    )
                }
                is SeriesItem -> {
                    navigateTo(
                        dispatcher,
                        Destination.Playback(Content.Type.Series, xi.x_2.K0(item.episodes).id, false),
                        DefaultNavOptions
                    )
                }
            }
        }
    }
}
