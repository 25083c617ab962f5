/*
 * Routes clicks for many screens through one listener that branches on an integer action code and
 * casts target to the type that branch expects. A mismatched code and target pair therefore fails
 * with a ClassCastException only when the click happens. The catch-up branch turns a date picker's
 * day, hour and duration into an EpgInfo with a UTC-shifted time span and starts a replay. The
 * live TV branch reads the selected channel from a view model scoped to another back stack entry.
 * Other codes dismiss dialogs, open input or search, follow settings links or open series details,
 * and any unmatched code runs a settings action.
 */
package listeners

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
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
import com.studioapp.nextv.ryzeenflix.R
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.toKotlinInstant
import android.content.ContextWrapper
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.settings.rows.ForwardSlideAnimation
import content.EpgInfo
import content.GroupKind
import content.GroupListItem
import fr.nextv.domain.entities.SeriesItem
import model.Category
import navigation.DefaultNavOptions
import navigation.MyNavPath
import navigation.NavRoute
import navigation.navigateTo
import ui.epg.ProgramDetails

/**
 * action picks the branch in onClick; for code 7 a null target makes the click do nothing.
 */
internal class ClickHandler(private val action: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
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
                // For example, a day at 00:00 plus an hour value of 20 h gives 20:00 on that day,
                // built as if it were UTC.
                val start = day.plusMillis(hour.inWholeMilliseconds)
                val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
                val dayFormat = DateTimeFormatter.ofPattern("EEEE dd MMMM")
                // Formatting at UTC shows the picked wall-clock numbers unchanged, whatever the
                // device zone.
                val startAt = start.atOffset(ZoneOffset.UTC)
                val endAt = start.plusMillis(duration.inWholeMilliseconds).atOffset(ZoneOffset.UTC)

                // If the catch-up view model has no program yet, the click does nothing.
                val program = catchupFragment.viewModel.program.value
                if (program != null) {
                    // The picked time is local wall-clock time stored as UTC; shift it by the device offset
                    val startTime = start.toKotlinInstant() - OffsetDateTime.now().offset.totalSeconds.toDuration(DurationUnit.SECONDS)
                    val title = program.name
                    val dayText = start.atOffset(ZoneOffset.UTC).format(dayFormat)
                    // Label such as "20:00 - 21:30"; if the end falls on the next day, only its
                    // time is shown.
                    val timeText = startAt.format(timeFormat) + " - " + endAt.format(timeFormat)
                    // The end keeps the same shift: at offset +02:00, a picked 20:00 with 90
                    // minutes gives startTime 18:00Z and endTime 19:30Z.
                    val endTime = startTime + duration

                    val epgInfo = EpgInfo(title, "$dayText $timeText", null, startTime, endTime)
                    val navController = catchupFragment.findNavController()
                    // The EpgInfo is stored under "epg" on the current entry before
                    // ProgramDetails.replay is called; !! throws if there is no current entry.
                    navController.currentBackStackEntry!!.savedStateHandle["epg"] = epgInfo
                    ProgramDetails.replay(catchupFragment, program, epgInfo)
                }
            }
            2 -> {
                val channelDetailsDialog = target as ChannelDetailsDialog
                val program = channelDetailsDialog.program.value
                if (program != null) {
                    channelDetailsDialog.removeFromHistory(program)
                }
            }
            3 -> {
                val groupDetailsFragment = target as GroupDetailsFragment
                val selecting = groupDetailsFragment.selectionMode.value
                // The naming dialog opens only outside selection mode, and a null group gives an
                // empty initial text.
                if (!selecting) {
                    val title = groupDetailsFragment.getString(R.string.choose_group_name)
                    val selectedGroup = groupDetailsFragment.channelSet.value
                    val name = selectedGroup?.name ?: ""
                    // The dialog's result goes to an InputCallback wrapping this fragment, and it
                    // is shown in the child fragment manager, tied to this fragment.
                    val callback = InputCallback(groupDetailsFragment)
                    val fragmentManager = groupDetailsFragment.childFragmentManager

                    val inputDialog = NavLessInputDialog()
                    inputDialog.title = title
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
                val tab = viewHolder.tabState.value
                // Any other tab, or no tab, makes the click do nothing.
                if (tab != null && tab == LiveTvTopFrameFragment.Tab.Info) {
                    val binding = viewHolder.binding
                    val fragment = FragmentManager.findFragment<Fragment>(binding.root)
                    // The entry path is read by reflection from the MyNavPath annotation on the
                    // LivePlayer route class.
                    val annotation = NavRoute.LivePlayer::class.java.getAnnotation(MyNavPath::class.java)
                    val path = annotation.path
                    // The view model is scoped to the back stack entry of the live TV graph
                    val backStackEntry = lazy { fragment.findNavController().getBackStackEntry(path) }
                    val storeProvider = { backStackEntry.value.viewModelStore }

                    // With that entry's store, extras and factory, the view model is the one held
                    // by that entry, not a new one owned by this fragment; getBackStackEntry
                    // throws if no entry matches the path.
                    val state = fragment.createViewModelLazy(
                        LiveTvViewModel::class,
                        storeProvider,
                        { backStackEntry.value.defaultViewModelCreationExtras },
                        { backStackEntry.value.defaultViewModelProviderFactory }
                    ).value.selectedChannelState.value
                    if (state != null) {
                        val navController = view.findNavController()
                        val channelId = state.item.id
                        val group = state.kind
                        // Only a custom group passes its key; other kinds, or a kind that is not a
                        // GroupListItem, pass null.
                        val groupId = if (group is GroupListItem) (group.kind as? GroupKind.Custom)?.key else null

                        navController.navigateTo(NavRoute.Channel(channelId, groupId), DefaultNavOptions)
                    }
                }
            }
            7 -> {
                val settingLinkTarget = (target as SettingsItem.SettingsLink?)?.target
                if (settingLinkTarget is SettingsItem.SettingsTarget.Navigation) {
                    // Walk up the context chain to the hosting activity
                    val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
                    val legacyActivity = activity as? LegacyActivity
                    // Only a LegacyActivity host exposes the navHostFragment used here; any other
                    // host ignores the click.
                    if (legacyActivity != null) {
                        val navController = legacyActivity.navHostFragment.navController
                        navController.navigateTo(settingLinkTarget.destination, DefaultNavOptions)
                    }
                } else if (settingLinkTarget is SettingsItem.SettingsTarget.SettingsEndpoint) {
                    // Endpoint targets use the clicked view's own NavController with a forward
                    // slide, unlike Navigation targets, which use the activity's controller.
                    val navController = view.findNavController()
                    val endpoint = settingLinkTarget.route
                    navController.navigate(endpoint, navOptions { anim(ForwardSlideAnimation) })
                }
            }
            8 -> {
                val googleDialog = target as GoogleDialog
                googleDialog.dismiss()
            }
            9 -> {
                val seriesItem = target as SeriesItem?
                val navController = view.findNavController()
                // Opens details for the series id under the Series category.
                navController.navigateTo(NavRoute.VodDetails(Category.Type.Series, seriesItem!!.id, true), DefaultNavOptions)
            }
            else -> {
                // Every code not matched above ends here, and a null action does nothing.
                val item = target as SettingsItem.SettingsAction
                item.action?.invoke()
            }
        }
    }
}
