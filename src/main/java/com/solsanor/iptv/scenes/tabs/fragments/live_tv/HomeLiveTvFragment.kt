/*
 * Shows a TV screen of live channels as a side list of groups, a stack of rows and a 4-column
 * channel grid, each backed by an ArrayObjectAdapter. setupViews binds the adapters and layout,
 * and launchRestartableJobs fills them on the main thread from HomeLiveTvViewModel flows, which
 * are loaded in the background. The groups panel and header slide off-screen by 20% of the screen
 * width unless the public hasFocus flow is true and the home menu is closed. A global focus
 * listener is registered in onResume and removed in onPause, and keys that no list handles are
 * sent to onKey.
 */
package com.solsanor.iptv.scenes.tabs.fragments.live_tv

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import channels.ChannelPresenter
import com.solsanor.iptv.scenes.tabs.createHeaderPresenter
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.isSelect
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowPresenter
import com.solsanor.iptv.scenes.tabs.fragments.series.GroupState
import fr.nextv.domain.entities.Channel
import navigation.NavRoute
import com.solsanor.iptv.utils.screenSize
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.FragmentHomeLiveTvBinding
import extensions.density
import series.GroupPresenter
import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import listeners.GroupsFocusListener
import listeners.RowsAdapterListener
import listeners.RowsSelectionListener
import units.dpToPx

class HomeLiveTvFragment : BaseBindingFragment<FragmentHomeLiveTvBinding>(FragmentHomeLiveTvBinding::inflate),
    View.OnKeyListener {

    /**
     * Outlives the view because it is a field of the fragment. It is written in onDestroyView, and
     * any non-null value makes the next setupViews start with the groups panel hidden.
     */
    private var focusedViewId: Int? = null

    private val headerAdapter = ArrayObjectAdapter(createHeaderPresenter())
    private val groupsAdapter = ArrayObjectAdapter(GroupPresenter())

    private val rowAdapter = ArrayObjectAdapter(MyListRowPresenter(false))
    /**
     * Clicking a channel opens the live player for that channel's id, category and playlist. The
     * unchecked cast requires that this adapter only ever holds Channel items.
     */
    private val channelsAdapter = ArrayObjectAdapter(ChannelPresenter { item ->
        val channel = item as Channel
        NavRoute.LivePlayer(false, channel.id, channel.categoryId, channel.playlistId).navigate(
            findNavController()
        )
    })

    private val viewModel: HomeLiveTvViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        binding?.groups?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusChangeListener)
        // Invoked once by hand so the listener reacts to the current focus right away instead of
        // waiting for the first focus change.
        focusChangeListener.onGlobalFocusChanged(null, null)

        // Each list passes its own view, so onKey can tell which list the unhandled key came from.
        binding?.grid?.setOnUnhandledKeyListener { onKey(binding?.grid, it.keyCode, it) }
        binding?.rows?.setOnUnhandledKeyListener { onKey(binding?.rows, it.keyCode, it) }
        binding?.groups?.setOnUnhandledKeyListener { onKey(binding?.groups, it.keyCode, it) }
    }

    override fun onPause() {
        // Removed here so that the next onResume does not register the same listener a second
        // time.
        binding?.groups?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onPause()
    }

    override fun onDestroyView() {
        // Remember which list had focus so the layout can be restored
        focusedViewId = when {
            binding?.grid?.hasFocus() == true -> R.id.grid
            binding?.rows?.hasFocus() == true -> R.id.rows
            binding?.groups?.hasFocus() == true -> R.id.groups
            else -> focusedViewId
        }
        binding?.groups?.setOnUnhandledKeyListener(null)
        binding?.rows?.setOnUnhandledKeyListener(null)
        binding?.grid?.setOnUnhandledKeyListener(null)
        binding?.groups?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)

        super.onDestroyView()
    }

    /**
     * Where the header root is shifted horizontally, and whether it is shown at all.
     */
    data class HeaderPlacement(
        val translationX: Float,
        val visible: Boolean
    )

    /**
     * Receives every value of the view model's selection, forwarded in launchRestartableJobs.
     */
    private val pendingSelection = MutableStateFlow<GroupState?>(null)
    val hasFocus = MutableStateFlow(false)

    private val focusChangeListener = GroupsFocusListener(this, 0)

    /**
     * Written by selectionListener. Each new value triggers viewModel.onItemSelected.
     */
    private val selectedItem = MutableStateFlow<Any?>(null)
    /**
     * Starts at -1 until a focused list reports a selection.
     */
    private val selectedPosition = MutableStateFlow(-1)

    private var selectedRow: GroupState? = null

    val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            // Selection changes in a list without focus are ignored, so moving the selection in
            // code does not overwrite the last item the user chose. The item is null when the
            // child is missing or is not an ItemBridgeAdapter.ViewHolder.
            if (!parent.hasFocus()) {
                return
            }
            selectedPosition.value = position
            selectedItem.value = (child as? ItemBridgeAdapter.ViewHolder)?.item
        }
    }

    override fun FragmentHomeLiveTvBinding.setupViews() {
        // When the view is being recreated, the groups start at the hidden offset, which matches
        // groupsOffset. For example, a 1920 px wide screen gives -384 px.
        focusedViewId?.let {
            val widthPx = requireContext().screenSize.width
            val offset = (widthPx * 0.2f) * -1
            groupsBackground.translationX = offset
            groups.translationX = offset
        }

        grid.setNumColumns(4)

        groups.let {
            it.adapter = ItemBridgeAdapter(groupsAdapter)
            // Selecting a group by position makes the view model switch groups, which in turn
            // drives the rows and channels flows.
            it.setOnChildSelectedListener { _, _, position, _ -> viewModel.selectGroup(position) }
        }

        rows.adapter = ItemBridgeAdapter(rowAdapter)
        grid.adapter = ItemBridgeAdapter(channelsAdapter)

        header.fdp.adapter = ItemBridgeAdapter(headerAdapter)

        val density = root.density()

        // GRID
        grid.let {
            it.horizontalSpacing = density.dpToPx(48f)
            it.verticalSpacing = density.dpToPx(48f)

            it.setPadding(
                density.dpToPx(100f),
                density.dpToPx(27f),
                density.dpToPx(48f),
                density.dpToPx(27f),
            )
        }

        // ROWS
        rows.let {
            it.setItemSpacing(density.dpToPx(16f))
            it.setPadding(0, density.dpToPx(27f), 0, density.dpToPx(27f))

            it.clipChildren = false
            it.clipToPadding = false
            // The selected row's point at 87.5% of its height is kept at 87.5% of the window
            // height. At the end of the list, high-edge alignment holds the last row against the
            // bottom edge instead.
            it.windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE
            it.itemAlignmentOffsetPercent = 87.5f
            it.windowAlignmentOffsetPercent = 87.5f

            // The smooth-scroll settings come with leanback 1.1; the registry serves leanback 1.0.0 only
            // it.setSmoothScrollSpeedFactor(2.5f)
            // it.setSmoothScrollMaxPendingMoves(0)
            // it.setSmoothScrollByBehavior(RowsScrollBehavior())

            it.setOnChildViewHolderSelectedListener(RowsSelectionListener(this@HomeLiveTvFragment))
            (it.adapter as ItemBridgeAdapter).setAdapterListener(RowsAdapterListener(this@HomeLiveTvFragment))
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // The lazy viewModels() lookup is run through runBlocking on Main.immediate. It runs in
        // place when already on the main thread, and otherwise blocks this thread until main has
        // run it.
        val viewModel = runBlocking(Dispatchers.Main.immediate) { this@HomeLiveTvFragment.viewModel }
        // Only the Lazy delegate is created on the main thread. The activity view model is looked
        // up at its first read in the combine call below, on the calling thread.
        val homeViewModel by runBlocking(Dispatchers.Main.immediate) { activityViewModels<HomeViewModel>() }

        // True only while the home menu is closed and hasFocus is true.
        val groupsVisible = combine(homeViewModel.menuOpened, hasFocus) { menuOpened, focused ->
            !menuOpened && focused
        }
        val groupsOffset = requireContext().screenSize.width * 0.2f
        // The header follows the same slide as the groups panel and is hidden whenever the
        // selection is null.
        val headerPlacement = combine(groupsVisible, viewModel.selection) { visible, selection ->
            HeaderPlacement(if (visible) 0f else -groupsOffset, selection != null)
        }

        scope.launch(Dispatchers.Default) {
            // collectLatest cancels an onItemSelected call that is still running as soon as a
            // newer item arrives.
            selectedItem.collectLatest {
                viewModel.onItemSelected(it)
            }
        }

        scope.launch(Dispatchers.Default) {
            headerPlacement.collectLatest { placement ->
                withContext(Dispatchers.Main) {
                    // View updates happen on Main. A null binding means the view is gone, so the
                    // update is skipped.
                    binding?.header?.root?.apply {
                        translationX = placement.translationX
                        isVisible = placement.visible
                    }
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            // The groups and channels loads run in separate coroutines, with no order between
            // them.
            viewModel.loadGroups()
        }

        scope.launch(Dispatchers.Default) {
            viewModel.loadChannels()
        }

        scope.launch(Dispatchers.Default) {
            viewModel.groups.collectLatest {
                withContext(Dispatchers.Main) {
                    // A null comparator makes setItems replace the whole contents rather than diff
                    // them.
                    groupsAdapter.setItems(it, null)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            viewModel.rows.collectLatest {
                withContext(Dispatchers.Main) {
                    rowAdapter.setItems(it, null)
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            groupsVisible.collectLatest { visible ->
                withContext(Dispatchers.Main) {
                    binding?.let { binding ->
                        val offset = if (visible) 0f else -groupsOffset
                        binding.groupsBackground.translationX = offset
                        binding.groups.translationX = offset
                    }
                }
            }
        }

        scope.launch(Dispatchers.Default) {
            // Keeps forwarding selections until the scope is cancelled or the source flow
            // completes.
            pendingSelection.emitAll(viewModel.selection)
        }

        scope.launch(Dispatchers.Default) {
            viewModel.channels.collectLatest {
                withContext(Dispatchers.Main) {
                    channelsAdapter.setItems(it, null)
                }
            }
        }
    }

    /**
     * Only BACK is handled. If the grid or the rows have focus with a selection past the first
     * item and event.isSelect holds, the selection jumps to position 0 and the key is consumed.
     * The grid is checked before the rows. In every other case this returns false so the default
     * back handling runs.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding?.grid?.let {
                if (event != null && event.isSelect && it.hasFocus() && it.selectedPosition > 0) {
                    it.setSelectedPosition(0)
                    return true
                }
            }
            binding?.rows?.let {
                if (event != null && event.isSelect && it.hasFocus() && it.selectedPosition > 0) {
                    it.setSelectedPosition(0)
                    return true
                }
            }
        }

        return false
    }
}
