package app.tv.ui

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.scenes.live_tv.fragments.EpgGridFragment
import com.solsanor.iptv.ui.InspectableVerticalGridView
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.FragmentLiveTopFrameCaptionsBinding
import app.livetv.topframe.LiveTvTopFrameFragment
import app.program.ProgramFocusState
import java.util.concurrent.atomic.AtomicReference
import captions.CaptionsFragment
import ui.epg.PastProgramFragment
import app.tv.ui.SearchFragment as SearchScreen

@Suppress("UNCHECKED_CAST")
class DispatchingListener(val target: Any?, val kind: Int, val extra: Any?) :
    androidx.leanback.widget.b_2.e_2, hb.p_2.a_2<Any>, hb.p_2.b_2<Any>, eb.e_2.g_2.a_2<eb.e_2.f_2> {

    override fun g(listener: Any, flags: hb.i_2) {
        val collector = target as m9.q_2
        val player = extra as l9.l1_2
        (listener as m9.b_2).W(player, m9.b_2.b_3(flags, collector.x))
    }

    override fun c(event: KeyEvent): Boolean = when (kind) {
        0 -> {
            (target as EpgGridFragment).onKey(extra as VerticalGridView, event.keyCode, event)
        }

        1 -> {
            val binding = target as FragmentLiveTopFrameCaptionsBinding
            val fragment = extra as CaptionsFragment
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (i2_2.H(event)) {
                        binding.sidePanel.requestFocus()
                    }
                    true
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.grid.selectedPosition > 0) {
                        false
                    } else {
                        if (i2_2.H(event)) {
                            val parent = fragment.parentFragment
                            if (parent is LiveTvTopFrameFragment) {
                                val topFrameBinding = parent.binding
                                topFrameBinding?.actionsRow?.requestFocus()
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
            val prev = lastKey.get()
            lastKey.set(event)
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (!i2_2.H(event)) {
                        fragment.requireParentFragment().requireView()
                            .findViewById<View>(R.id.topFrameActions).requestFocus()
                    }
                    true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (prev != null && prev.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && i2_2.H(prev) && i2_2.J(event)) {
                        fragment.viewModel.focusState.value = ProgramFocusState.None
                    }
                    true
                }

                else -> false
            }
        }

        else -> {
            val grid = target as InspectableVerticalGridView
            val fragment = extra as SearchScreen
            if (event.keyCode != KeyEvent.KEYCODE_DPAD_UP || !i2_2.H(event) || grid.selectedPosition != 0) {
                false
            } else {
                fragment.binding?.voiceCard?.requestFocus()
                true
            }
        }
    }

    override fun a(index: Int, group: pa.k0_2, supports: IntArray): ce.i0_2<eb.e_2.f_2> {
        val config = target as eb.e_2.c_2
        val text = extra as String
        val builder = ce.i0_2.a_2<eb.e_2.f_2>()
        for (trackIndex in 0 until group.a) {
            builder.b(eb.e_2.f_2(index, group, trackIndex, config, supports[trackIndex], text))
        }
        return builder.d()
    }

    override fun invoke(listener: Any) {
        when (kind) {
            4 -> (listener as m9.b_2).H0()
            5 -> (listener as m9.b_2).N0()
            6 -> (listener as m9.b_2).E0()
            7 -> (listener as m9.b_2).c0(extra as l9.i1_2)
            9 -> (listener as m9.b_2).K0()
            10 -> (listener as m9.b_2).O(target as m9.b_2.a_2, extra as pa.p_2)
            else -> (listener as m9.b_2).E()
        }
    }

}
