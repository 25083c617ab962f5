/*
 * Shows the live TV top frame: a row of tabs whose selection decides which child fragment fills
 * the content area, and which can hide itself. Selecting a tab writes it to the shared view
 * model's topFrameTab. A restartable job copies that value back into selectedTab, pairs each value
 * with slide animations through TabTransitionMapper and swaps in the matching child fragment.
 * Setting viewState to LiveTvFocus.None closes the frame; Up, Back and the delayed hide task all
 * do this. Layout of the tab row also sets its horizontal offset through scrollFraction.
 */
package app.livetv.topframe

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.commit
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import captions.CaptionsFragment
import app.databinding.FragmentLiveTopFrameBinding
import navigation.NavRoute
import navigation.myNavGraphViewModels
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.scenes.live_tv.top_frame.actions.ActionsFragment
import com.solsanor.iptv.scenes.live_tv.top_frame.info.CurrentPlayingChannelInfoFragment
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.isSelect
import com.solsanor.iptv.utils.rootOf
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livetv.LiveTvFocus
import othersource.StreamDataFragment
import ui.epg.FutureProgramFragment
import ui.epg.PastProgramFragment

class LiveTvTopFrameFragment : BaseBindingFragment<FragmentLiveTopFrameBinding>(FragmentLiveTopFrameBinding::inflate), View.OnKeyListener {

    /**
     * Mirrors the view model's topFrameTab and starts as null, so the mapper yields nothing until
     * a tab is chosen.
     */
    private val selectedTab = MutableStateFlow<Tab?>(null)
    private val tabAdapter = ArrayObjectAdapter(TopFrameActionFactory(selectedTab))

    /**
     * Right edge of the last laid-out tab as a fraction of the row width; -1 means nothing has
     * been laid out yet and is filtered out before use.
     */
    private val scrollFraction = MutableStateFlow(-1f)
    /**
     * Posted with the preference's delay; setting the focus to None closes the top frame.
     */
    private val hideRunnable = Runnable {
        myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>().value.viewState.value = LiveTvFocus.None
    }

    /**
     * Any pending hide is cancelled first, so at most one is queued; when focus is gained a new
     * countdown is posted only if a hide delay is set, and a null delay posts nothing.
     */
    override fun onFocusRequestChanged(focused: Boolean) {
        binding?.tabGrid?.run {
            removeCallbacks(hideRunnable)
            if (!focused) {
                requestFocus()
            } else {
                liveTvPreferences.liveInterface.hideDelay?.let { postDelayed(hideRunnable, it.inWholeMilliseconds) }
            }
        }
    }

    // "Auto-hide the live interface" of the live TV interface page: the time the top frame stays with no key pressed
    private val liveTvPreferences: preferences.LiveTvPreferences by di.inject()

    // Hidden: no auto-hide left to run
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) binding?.tabGrid?.removeCallbacks(hideRunnable)
    }

    override fun FragmentLiveTopFrameBinding.setupViews() {
        val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
        tabGrid.apply {
            // Each laid-out child overwrites the fraction, e.g. a right edge of 600 in a row 1200
            // wide gives 0.5.
            setOnChildLaidOutListener { parent, child, _, _ ->
                scrollFraction.value = child.right.toFloat() / parent.width
            }
            adapter = ItemBridgeAdapter(tabAdapter)
            // Grid positions map to Tab by ordinal, so the adapter order and the enum order must
            // match; positions past the end of the enum are ignored.
            setOnChildSelectedListener { _, _, childPosition, _ ->
                val selectedTab = Tab.values().getOrNull(childPosition) ?: return@setOnChildSelectedListener
                viewModel.topFrameTab.value = selectedTab
            }
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            // Returns true only when it consumed the key, and only the release of Up counts.
            setOnUnhandledKeyListener { event ->
                // Up from the tab row closes the top frame
                val closes = event.keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_UP
                if (closes) {
                    tabGrid.clearFocus()
                    viewModel.viewState.value = LiveTvFocus.None
                }
                closes
            }
        }
        // Items are the enum values in declaration order, which the selection listener's index
        // lookup relies on.
        tabAdapter.setItems(Tab.values().toList(), null)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Root width is read once when the jobs start.
        val screenWidth = rootOf(requireActivity()).width
        val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
        // Copies every topFrameTab value into selectedTab; because it is a StateFlow, repeated
        // equal values are dropped.
        scope.launch(Dispatchers.Default) { selectedTab.emitAll(viewModel.topFrameTab) }
        scope.launch(Dispatchers.Default) {
            scrollFraction.filter { it >= 0f }.collect { fraction ->
                withContext(Dispatchers.Main) {
                    // Shifts the row by half the unfilled share of the screen, e.g. fraction 0.5
                    // on a screen 1920 wide gives 0.5 × 1920 / 2 = 480.
                    binding?.tabGrid?.translationX = (1f - fraction) * screenWidth / 2
                }
            }
        }
        scope.launch(Dispatchers.Default) {
            // scan starts from null, so its first output and any output for a null tab are null
            // and are dropped by filterNotNull.
            selectedTab.scan(null as TabTransition?, TabTransitionMapper())
                .filterNotNull()
                .collect { data ->
                    withContext(Dispatchers.Main) {
                        // Leave the content alone when the tab's fragment is already shown
                        val current = childFragmentManager.findFragmentById(R.id.topFrameContent)
                        // Returning from withContext skips the commit, so reselecting the shown
                        // tab neither replaces the fragment nor animates.
                        val content: BaseBindingFragment<*> = when (data.destination) {
                            Tab.Info -> if (current is CurrentPlayingChannelInfoFragment) return@withContext else CurrentPlayingChannelInfoFragment()
                            Tab.Past -> if (current is PastProgramFragment) return@withContext else PastProgramFragment()
                            Tab.Future -> if (current is FutureProgramFragment) return@withContext else FutureProgramFragment()
                            Tab.Captions -> if (current is CaptionsFragment) return@withContext else CaptionsFragment()
                            Tab.Actions -> if (current is ActionsFragment) return@withContext else ActionsFragment()
                            Tab.StreamData -> if (current is StreamDataFragment) return@withContext else StreamDataFragment()
                        }
                        childFragmentManager.commit {
                            setCustomAnimations(
                                data.animation.enter,
                                data.animation.exit,
                                data.animation.popEnter,
                                data.animation.popExit
                            )
                            replace(R.id.topFrameContent, content)
                        }
                    }
                }
        }
    }

    /**
     * Back is handled only when isSelect holds for the event; other keys go to the shown child
     * fragment if it listens for keys, and otherwise stay unhandled.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isSelect) {
            myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>().value.viewState.value = LiveTvFocus.None
            return true
        }
        val currentFragment = childFragmentManager.findFragmentById(R.id.topFrameContent)
        if (currentFragment is View.OnKeyListener) {
            return currentFragment.onKey(v, keyCode, event)
        }
        return false
    }

    /**
     * Declaration order sets both the tab row order and the order the mapper compares to choose
     * the slide direction.
     */
    enum class Tab {
        Info, Past, Future, Captions, Actions, StreamData
    }

    /**
     * Animation resource ids in the order setCustomAnimations takes them.
     */
    data class Animation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int)

    data class TabTransition(val destination: Tab, val animation: Animation)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
