package listeners

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import app.databinding.ActionViewholderBinding
import app.livetv.topframe.ActionViewHolder
import app.livetv.topframe.LiveTvTopFrameFragment
import app.tv.ui.InputCallback
import app.tv.ui.SearchFragment
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.catchup.CatchupFragment
import com.solsanor.iptv.scenes.catchup.DatePickerDialog
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.scenes.live_tv.fragments.ChannelDetailsDialog
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.scenes.live_tv.fragments.NavLessInputDialog
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.solsanor.iptv.scenes.tabs.fragments.GoogleDialog
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment
import com.studioapp.nextv.ryzeenflix.R
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinInstant
import links.LinkNavOptions
import links.ParentContext
import models.ContentReference
import models.EpgInfo
import models.GroupListItem
import navigation.Destinations
import navigation.MyNavPath
import navigation.NavTransition
import navigation.Navigator
import navigation.ScopedFactory
import navigation.ViewModelExtrasRef
import navigation.ViewModelFactoryRef
import navigation.ViewModelStoreProvider
import navutils.ListUtils
import reflection.AnnotationLookup
import series.SeriesItem
import ui.search.SearchOptionsFragment
import widgets.ClickableItem

internal class ClickHandler(private val action: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val noInline = NavTransition

        when (action) {
            0 -> {
                (target as AlertDialog).dismiss()
            }
            1 -> {
                val datePickerDialog = target as DatePickerDialog
                val selectedIndex = datePickerDialog.selectedDayIndex.value
                val day = datePickerDialog.days.value[selectedIndex]
                val duration = datePickerDialog.durationState.value
                val hour = datePickerDialog.hourState.value

                val catchupFragment = datePickerDialog.requireParentFragment() as CatchupFragment
                val start = day.plusMillis(hour.inWholeMilliseconds)
                val ofPattern = DateTimeFormatter.ofPattern("HH:mm")
                val ofPattern2 = DateTimeFormatter.ofPattern("EEEE dd MMMM")
                val offsetDateTime = start.atOffset(ZoneOffset.UTC)
                val offsetDateTime2 = start.plusMillis(duration.inWholeMilliseconds).atOffset(ZoneOffset.UTC)

                val program = catchupFragment.viewModel.program.value
                if (program != null) {
                    // The picked time is local wall-clock time stored as UTC; shift it by the device offset
                    val startTime = start.toKotlinInstant() - OffsetDateTime.now().offset.totalSeconds.toDuration(DurationUnit.SECONDS)
                    val title = program.title!!
                    val format = start.atOffset(ZoneOffset.UTC).format(ofPattern2)
                    val str = offsetDateTime.format(ofPattern) + " - " + offsetDateTime2.format(ofPattern)
                    val endTime = startTime + duration

                    val epgInfo = EpgInfo(title, format, str, startTime, endTime, null)
                    val navController = ListUtils.findNavController(catchupFragment)
                    navController.f()!!.b().f(epgInfo, "epg")
                    val channelId = catchupFragment.args.channelId
                    Navigator.navigate(navController, Destinations.Program(channelId), noInline)
                }
            }
            2 -> {
                val channelDetailsDialog = target as ChannelDetailsDialog
                val program2 = channelDetailsDialog.program.value
                if (program2 != null) {
                    channelDetailsDialog.removeFromHistory(program2)
                }
            }
            3 -> {
                val groupDetailsFragment = target as GroupDetailsFragment
                val booleanValue = groupDetailsFragment.selectionMode.value as Boolean
                if (!booleanValue) {
                    val string = groupDetailsFragment.getString(R.string.choose_group_name)
                    val selectedGroup = groupDetailsFragment.group.value
                    val name = selectedGroup?.name ?: ""
                    val callback = InputCallback(groupDetailsFragment)
                    val fragmentManager = groupDetailsFragment.childFragmentManager

                    val inputDialog = NavLessInputDialog()
                    inputDialog.title = string
                    inputDialog.initialText = name
                    inputDialog.onResult = callback
                    inputDialog.show(fragmentManager, "NavLessInputDialog")
                }
            }
            4 -> {
                val searchFragment = target as SearchFragment
                searchFragment.startVoiceSearch()
            }
            5 -> {
                val viewHolder = target as ActionViewHolder
                val tab = viewHolder.stateFlow.value as LiveTvTopFrameFragment.Tab?
                if (tab != null && tab == LiveTvTopFrameFragment.Tab.Info) {
                    val binding = viewHolder.binding as ActionViewholderBinding
                    val fragment = FragmentManager.findFragment<Fragment>(binding.container)
                    val annotation = AnnotationLookup.find(Destinations.Route::class.java)
                    val path = (annotation as MyNavPath).path
                    // The view model is scoped to the back stack entry of the live TV graph
                    val backStackEntry = lazy(ScopedFactory(fragment, path))
                    val storeProvider = ViewModelStoreProvider(backStackEntry)

                    val state = fragment.createViewModelLazy(
                        LiveTvViewModel::class,
                        storeProvider,
                        ViewModelExtrasRef(backStackEntry),
                        ViewModelFactoryRef(backStackEntry)
                    ).value.selectedChannelState.value
                    if (state != null) {
                        val nav = ListUtils.findNavController(view)
                        val channelId = state.channel.id
                        val group = state.group
                        val groupId = if (group is GroupListItem) group.key.asString() else null

                        Navigator.navigate(nav, Destinations.Channel(channelId, groupId), noInline)
                    }
                }
            }
            6 -> {
                val searchOptions = target as SearchOptionsFragment
                val viewModel = searchOptions.viewModel
                viewModel.searchEnabled.value = !(searchOptions.viewModel.searchEnabled.value as Boolean)
            }
            7 -> {
                val settingLinkTarget = (target as SettingsItem.SettingsLink?)?.target
                if (settingLinkTarget is SettingsItem.SettingsTarget.Navigation) {
                    // Walk up the context chain to the hosting activity
                    val activity = generateSequence(view.context, ParentContext).firstOrNull { it is Activity } as Activity?
                    val legacyActivity = activity as? LegacyActivity
                    if (legacyActivity != null) {
                        val nav2 = legacyActivity.navHost.navController
                        Navigator.navigate(nav2, settingLinkTarget.destination, noInline)
                    }
                } else if (settingLinkTarget is SettingsItem.SettingsTarget.SettingsEndpoint) {
                    val nav3 = ListUtils.findNavController(view)
                    val endpoint = settingLinkTarget.route
                    nav3.k(endpoint, LinkNavOptions)
                }
            }
            8 -> {
                val googleDialog = target as GoogleDialog
                googleDialog.dismiss()
            }
            9 -> {
                val seriesItem = target as SeriesItem?
                val nav4 = ListUtils.findNavController(view)
                val contentKind = ContentReference.ContentKind.Series
                val id = seriesItem!!.series.id
                Navigator.navigate(nav4, Destinations.Content(contentKind, id, true), noInline)
            }
            10 -> {
                val vodPlayerFragment = target as VodPlayerFragment
                val vodPlayerViewModel = vodPlayerFragment.viewModel
                val episode = vodPlayerFragment.viewModel.mediaState.value
                val playbackState = vodPlayerFragment.viewModel.playbackState
                TopAction.scope.launch(Dispatchers.IO) {
                    vodPlayerViewModel.restorePlayback(playbackState, episode)
                }
            }
            11 -> {
                val playerControlView = (target as com.google.android.exoplayer2.ui.d.a_2).`this$0$`
                val player = playerControlView.I0
                // 29: command for changing the track selection parameters
                if (player != null && player.M(29)) {
                    val parameters = playerControlView.I0.W()
                    val player2 = playerControlView.I0
                    player2.y(parameters.a().b(1).g(1, false).a())
                    val text = playerControlView.resources.getString(R.string.exo_track_selection_auto)
                    playerControlView.y.x[1] = text
                    playerControlView.L.dismiss()
                }
            }
            else -> {
                val item = target as ClickableItem
                item.performAction()
            }
        }
    }
}
