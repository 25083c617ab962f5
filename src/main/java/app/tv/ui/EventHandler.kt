/*
 * Provides one listener class for several leanback callbacks, configured by the target, type and
 * extra passed at construction. onUnhandledKey picks a branch from type, and each branch casts
 * target and extra to the types it expects, so a mismatched pair throws ClassCastException.
 * onChildSelected ignores type and always treats target as a VerticalNavFragment. Type 3 keeps
 * state between calls in the AtomicReference held as target, so each instance needs its own
 * reference.
 */
package app.tv.ui

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentLiveTopFrameBinding
import app.databinding.SimpleRowBinding
import app.home.HomeFocusState
import app.home.HomeViewModel
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.scenes.live_tv.navigation.vertical.VerticalNavFragment
import com.solsanor.iptv.ui.InspectableVerticalGridView
import com.solsanor.iptv.utils.BindingViewHolder
import com.solsanor.iptv.utils.isActionDown
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import com.studioapp.nextv.ryzeenflix.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import livetv.LiveTvFocus
import ui.epg.FutureProgramFragment

// Shared callback implementation; [type] selects which behaviour runs for the given target and extra.
class EventHandler(val target: Any?, val type: Int, val extra: Any?) :
    BaseGridView.OnUnhandledKeyListener,
    androidx.leanback.widget.OnChildSelectedListener {

    /**
     * Returning true consumes the event so the grid does no further handling. Only 0, 2 and 3 have
     * their own branches, so type 1 and every other value fall to the else branch.
     */
    override fun onUnhandledKey(keyEvent: KeyEvent): Boolean =
        when (type) {
            0 -> {
                target as InspectableVerticalGridView
                extra as SearchFragment

                var intercept = false

                // Only the down action on the first row moves focus to the search input, and it is
                // consumed even when binding is null. The release, other rows and other keys
                // return false.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.isActionDown() && target.selectedPosition == 0) {
                    extra.binding?.run {
                        searchInput.requestFocus()
                    }
                    intercept = true
                }

                intercept
            }

            2 -> {
                target as FragmentLiveTopFrameBinding
                extra as Lazy<*>

                var intercept = false

                // Both phases of DOWN are consumed. The down press does nothing else. The release
                // tries topFrameContent, and if it cannot take focus, the view state is cleared.
                // Other keys pass through.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (keyEvent.isActionDown()) {
                        intercept = true
                    } else {
                        if (target.topFrameContent.requestFocus()) {
                            intercept = true
                        } else {
                            // The Lazy in extra is resolved only on this fallback path.
                            val viewModel = extra.value as LiveTvViewModel
                            viewModel.viewState.value = LiveTvFocus.None
                            intercept = true
                        }
                    }
                }

                intercept
            }

            3 -> {
                target as AtomicReference<KeyEvent?>
                extra as FutureProgramFragment

                var intercept = false

                // The previous event is kept to detect a down press followed by its release
                val lastKeyEvent = target.get()
                // The event is stored before any check, so the next call compares against this one
                // whatever the outcome.
                target.set(keyEvent)
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // A DOWN press followed by its DOWN release clears the view state. A
                        // release after a different key, or a repeated down press, is only
                        // consumed.
                        if (lastKeyEvent != null && lastKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && lastKeyEvent.isActionDown() && keyEvent.action == KeyEvent.ACTION_UP) {
                            val viewModel = extra.viewModel
                            viewModel.viewState.value = LiveTvFocus.None
                            intercept = true
                        }
                        // Every DOWN event is consumed, whether or not the view state changed.
                        intercept = true
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Focus moves on the release, so the down press is swallowed without
                        // effect. If topFrameActions is not found, the safe call skips
                        // requestFocus. Keys other than UP and DOWN return false.
                        if (!keyEvent.isActionDown()) {
                            extra.requireParentFragment().requireView().findViewById<View>(R.id.topFrameActions)?.requestFocus()
                        }
                        intercept = true
                    }
                }

                intercept
            }

            // A home tab's row (MyListRowPresenter): LEFT on its first card hands the menu the focus
            else -> {
                target as BindingViewHolder<*>
                extra as androidx.fragment.app.Fragment

                var intercept = false

                // LEFT is only handled on the first card. Elsewhere it returns false and the grid
                // moves left normally.
                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    val gridView = (target.binding as SimpleRowBinding).grid
                    if (gridView.selectedPosition == 0) {
                        if (keyEvent.isActionDown()) {
                            val homeViewModel = extra.activityViewModels<HomeViewModel>()
                            // copy keeps the rest of the UI state and replaces only focus. Only
                            // the down press triggers this, so the release is not consumed.
                            homeViewModel.value.uiState.value =
                                homeViewModel.value.uiState.value.copy(focus = HomeFocusState(true))
                            intercept = true
                        }
                    }
                }

                intercept
            }
        }

    override fun onChildSelected(parent: ViewGroup?, view: View?, position: Int, id: Long) {
        target as VerticalNavFragment
        extra as Lazy<*>

        // Cancellation of the previous selection's job is requested before a new one starts, so
        // selectionJob always refers to the latest selection.
        val job = target.selectionJob
        if (job != null) {
            job.cancel()
        }
        target.selectionJob =
            target.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                target.onSectionSelected(position, extra.value as LiveTvViewModel)
            }
    }
}
