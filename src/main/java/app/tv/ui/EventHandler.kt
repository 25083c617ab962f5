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
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import livetv.TabState
import ui.epg.FutureProgramFragment
import ui.search.SearchRowViewHolder

// Shared callback implementation; [type] selects which behaviour runs for the given target and extra.
class EventHandler(val target: Any?, val type: Int, val extra: Any?) :
    BaseGridView.e_2,
    androidx.leanback.widget.q_2,
    i9.b_2.a_2<Any?>,
    hb.p_2.a_2<Any?> {

    override fun c(keyEvent: KeyEvent): Boolean =
        when (type) {
            0 -> {
                target as InspectableVerticalGridView
                extra as SearchFragment

                var intercept = false

                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP && i2_2.H(keyEvent) && target.selectedPosition == 0) {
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

                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (i2_2.H(keyEvent)) {
                        intercept = true
                    } else {
                        if (target.contentView.requestFocus()) {
                            intercept = true
                        } else {
                            val viewModel = extra.value as LiveTvViewModel
                            viewModel.selectedTabState.value = TabState.None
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
                target.set(keyEvent)
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (lastKeyEvent != null && lastKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && i2_2.H(lastKeyEvent) && i2_2.J(keyEvent)) {
                            val viewModel = extra.viewModel.value as LiveTvViewModel
                            viewModel.selectedTabState.value = TabState.None
                            intercept = true
                        }
                        intercept = true
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (!i2_2.H(keyEvent)) {
                            extra.topFrameView().requireActivityView().findViewById<View>(R.id.topFrameActions).requestFocus()
                        }
                        intercept = true
                    }
                }

                intercept
            }

            else -> {
                target as SearchRowViewHolder
                extra as SearchFragment

                var intercept = false

                if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    val gridView = (target.binding as SimpleRowBinding).gridView
                    if (gridView.selectedPosition == 0) {
                        if (i2_2.H(keyEvent)) {
                            val homeViewModel = extra.activityViewModels<HomeViewModel>()
                            homeViewModel.value.uiState.value =
                                homeViewModel.value.uiState.value.copy(focus = HomeFocusState(true))
                            intercept = true
                        }
                    }
                }

                intercept
            }
        }

    override fun f(gridView: BaseGridView, position: Int) {
        target as VerticalNavFragment
        extra as Lazy<*>

        val job = target.childJob
        if (job != null) {
            job.cancel()
        }
        target.childJob =
            target.viewLifecycleOwner.lifecycleScope.launch(am.q0_2.a) {
                target.onSectionSelected(position, extra.value as LiveTvViewModel)
            }
    }

    override fun i(): Any? =
        when (type) {
            5 -> {
                target as g9.j_2
                extra as a9.r_2

                target.c.L(extra)
            }

            else -> {
                target as g9.j_2
                extra as Map<String, Int>

                extra.forEach { (category, priority) ->
                    target.i.b(priority.toLong(), d9.c_2.a_2.INVALID_PAYLOD, category)
                }
                null
            }
        }

    override fun invoke(subject: Any?) {
        when (type) {
            7 -> {
                subject as m9.b_2
                subject.n0()
            }

            8 -> {
                subject as m9.b_2
                subject.J()
                subject.h0()
            }

            else -> {
                extra as ib.q_2
                subject as m9.b_2
                subject.b(extra)
                subject.L0()
            }
        }
    }
}
