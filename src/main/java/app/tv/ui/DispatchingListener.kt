/*
 * Handles keys a leanback grid left unhandled, choosing behaviour by kind and casting target and
 * extra to the types that kind expects; a mismatch throws ClassCastException. Kind 0 forwards to
 * an OnKeyListener, 1 steers focus out of a captions audio list, 2 steers focus in a past-program
 * screen using the previous key, and any other kind moves focus from a search results grid to the
 * voice card. Returning true consumes the key.
 */
package app.tv.ui

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.ui.InspectableVerticalGridView
import com.solsanor.iptv.utils.isActionDown
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.FragmentLiveTopFrameCaptionsBinding
import app.livetv.topframe.LiveTvTopFrameFragment
import livetv.LiveTvFocus
import java.util.concurrent.atomic.AtomicReference
import captions.CaptionsFragment
import ui.epg.PastProgramFragment

@Suppress("UNCHECKED_CAST")
class DispatchingListener(val target: Any?, val kind: Int, val extra: Any?) :
    androidx.leanback.widget.BaseGridView.OnUnhandledKeyListener {

    override fun onUnhandledKey(event: KeyEvent): Boolean = when (kind) {
        0 -> {
            (target as View.OnKeyListener).onKey(extra as VerticalGridView, event.keyCode, event)
        }

        1 -> {
            val binding = target as FragmentLiveTopFrameCaptionsBinding
            val fragment = extra as androidx.fragment.app.Fragment
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.isActionDown()) {
                        binding.subtitles.requestFocus()
                    }
                    true
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Below the first row, UP is left to the grid; at selectedPosition 0 it jumps
                    // to the parent's tab grid instead, consuming both press and release.
                    if (binding.audios.selectedPosition > 0) {
                        false
                    } else {
                        if (event.isActionDown()) {
                            val parent = fragment.parentFragment
                            if (parent is LiveTvTopFrameFragment) {
                                val topFrameBinding = parent.binding
                                topFrameBinding?.tabGrid?.requestFocus()
                            }
                        }
                        true
                    }
                }

                else -> false
            }
        }

        2 -> {
            val lastKey = target as AtomicReference<KeyEvent?>
            val fragment = extra as PastProgramFragment
            // The previous event is read before the current one is stored, so the DOWN branch can
            // see the key that came right before it.
            val prev = lastKey.get()
            lastKey.set(event)
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (!event.isActionDown()) {
                        fragment.requireParentFragment().requireView()
                            .findViewById<View>(R.id.topFrameActions)?.requestFocus()
                    }
                    true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Only a DOWN release directly after a DOWN press clears the focus state; e.g.
                    // DOWN press then DOWN release sets None, while a release after any other key
                    // does not.
                    if (prev != null && prev.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && prev.isActionDown() && event.action == KeyEvent.ACTION_UP) {
                        fragment.viewModel.viewState.value = LiveTvFocus.None
                    }
                    true
                }

                else -> false
            }
        }

        else -> {
            val grid = target as InspectableVerticalGridView
            val fragment = extra as SearchFragment
            // Only a pressed UP on the first row is consumed; its release and every other key fall
            // through to the grid.
            if (event.keyCode != KeyEvent.KEYCODE_DPAD_UP || !event.isActionDown() || grid.selectedPosition != 0) {
                false
            } else {
                fragment.binding?.voiceCard?.requestFocus()
                true
            }
        }
    }
}
