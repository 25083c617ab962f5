/*
 * Shows a series browsing screen made of a group list, a vertical list of rows that each hold a
 * horizontal item grid, a separate grid and tabs, each fed by its own ArrayObjectAdapter.
 * setupViews wires the adapters, spacing and alignment, and launchRestartableJobs starts
 * coroutines that pass focus to SeriesViewModel and slide the title, groups and rows left by a
 * fifth of the screen width. onPause saves the selected row and column and which list had focus,
 * and onResume restores them and re-adds the key and focus listeners. A Back press first returns a
 * scrolled grid or row list to its start, and only then lets the key pass on.
 */
package com.solsanor.iptv.scenes.tabs.fragments.series

import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.ViewHolderTask
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentVodBinding
import com.solsanor.iptv.scenes.tabs.createTabPresenter
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.isActionDown
import com.solsanor.iptv.utils.getScreenSize
import com.studioapp.nextv.ryzeenflix.R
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
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowPresenter
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowViewHolder
import series.RowsSelectionListener
import series.RowsAdapterListener
import series.GroupPresenter
import extensions.density
import units.dpToPx
import app.vod.VodItemFactory

class SeriesFragment :
    BaseBindingFragment<FragmentVodBinding>(FragmentVodBinding::inflate),
    View.OnKeyListener {

    /**
     * Filled from the view model's selectedFlow by the job that calls emitAll.
     */
    private val selectedItem = MutableStateFlow<Any?>(null)
    /**
     * True only while the groups list holds focus; focusChangeListener keeps it updated.
     */
    private val visibleFlow = MutableStateFlow(false)
    val headerAdapter = ArrayObjectAdapter(GroupPresenter())
    private val tabsAdapter = ArrayObjectAdapter(createTabPresenter())
    val rowsAdapter = ArrayObjectAdapter(MyListRowPresenter(false))
    val gridAdapter = ArrayObjectAdapter(VodItemFactory())

    private val viewModel by viewModels<SeriesViewModel>()

    override fun onPause() {
        // Remember which row and which item inside it were selected
        runCatching {
            // runCatching drops any failure from the view holder lookups, and a null binding
            // leaves the saved positions as they were.
            binding?.rows?.let { rows ->
                val rowIndex = rows.selectedPosition
                (rows.findViewHolderForAdapterPosition(rowIndex) as? ItemBridgeAdapter.ViewHolder)?.let {
                    (it.viewHolder as? MyListRowViewHolder)?.let { rowHolder ->
                        rowHolder.binding
                            .grid
                            .selectedPosition
                            .let { column ->
                                selectedPositions = rowIndex to column
                            }
                    }
                }
            }
        }
        // If none of the three lists has focus, for example when the tabs hold it, the last known
        // id is kept.
        focusedGridId = when {
            binding?.grid?.hasFocus() == true -> R.id.grid
            binding?.rows?.hasFocus() == true -> R.id.rows
            binding?.groups?.hasFocus() == true -> R.id.groups
            else -> focusedGridId
        }
        // Key and focus listeners are removed while paused, and onResume adds them again.
        binding?.groups?.setOnUnhandledKeyListener(null)
        binding?.rows?.setOnUnhandledKeyListener(null)
        binding?.grid?.setOnUnhandledKeyListener(null)
        binding?.groups?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onPause()
    }

    /**
     * Holds the row index and the column inside that row. The value (0, 0) is the default, so
     * onResume has nothing to restore for it.
     */
    private var selectedPositions: Pair<Int, Int> = 0 to 0

    override fun onResume() {
        if (selectedPositions.first != 0 || selectedPositions.second != 0) {
            // This is posted to the main dispatcher, so it runs after onResume returns. The
            // ViewHolderTask runs once the row is bound and then moves that row's inner grid; a
            // saved (3, 5) selects row 3 and then item 5.
            requireActivity().lifecycleScope.launch(Dispatchers.Main) {
                binding?.rows?.setSelectedPosition(selectedPositions.first, ViewHolderTask { ((it as? ItemBridgeAdapter.ViewHolder)?.viewHolder as? MyListRowViewHolder)?.binding?.grid?.selectedPosition = selectedPositions.second })
            }
        }
        super.onResume()

        binding?.groups?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusChangeListener)
        // Runs the listener once by hand so visibleFlow matches the current focus even if no focus
        // change happens on resume.
        focusChangeListener.onGlobalFocusChanged(null, null)
        binding?.grid?.setOnUnhandledKeyListener { event ->
            onKey(binding?.grid, event.keyCode, event)
        }
        binding?.rows?.setOnUnhandledKeyListener { event ->
            onKey(binding?.rows, event.keyCode, event)
        }
        binding?.groups?.setOnUnhandledKeyListener { event ->
            onKey(binding?.groups, event.keyCode, event)
        }
    }

    private var focusedGridId: Int? = null
    private val focusedItem = MutableStateFlow<Any?>(null)
    private val focusedPosition = MutableStateFlow(-1)

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Reads the lazy view model on the main thread. Called from main, the immediate dispatcher
        // runs it in place; called from another thread, that thread blocks until main has done it.
        val currentViewModel: SeriesViewModel = runBlocking(Dispatchers.Main.immediate) { viewModel }
        val homeViewModel = runBlocking(Dispatchers.Main.immediate) {
            activityViewModels<HomeViewModel>()
        }.value
        // The header counts as visible only when the home screen is visible and the groups list
        // has focus.
        val headerVisible = combine(homeViewModel.visible, visibleFlow) { visible, latest ->
            visible && latest
        }
        // A fifth of the screen width, so 384 px on a 1920 px wide screen.
        val headerWidth = requireActivity().getScreenSize().width * 0.2f
        val headerPlacement = combine(headerVisible, currentViewModel.selectedFlow) { visible, selected ->
            val shown = visible && selected == null
            // The header shows only when it is visible and nothing is selected. Otherwise title
            // and groups move to -384 px in that example.
            HeaderPlacement(if (shown) 0f else -headerWidth, shown)
        }
        with(scope) {
            launch(Dispatchers.Default) {
                // collectLatest cancels an unfinished onItemFocused call as soon as a newer
                // focused item arrives.
                focusedItem.collectLatest { currentViewModel.onItemFocused(it) }
            }
            launch(Dispatchers.Default) {
                headerPlacement.collectLatest { placement ->
                    withContext(Dispatchers.Main) {
                        binding?.title?.translationX = placement.translationX
                        binding?.groups?.translationX = placement.translationX
                    }
                }
            }
            // Each job runs in its own coroutine, so a collector that never ends does not hold up
            // the others. All of them end when the scope is cancelled.
            launch(Dispatchers.Default) { currentViewModel.loadGroups() }
            launch(Dispatchers.Default) { currentViewModel.loadItems() }
            launch(Dispatchers.Default) { currentViewModel.observeSelection(this@SeriesFragment) }
            launch(Dispatchers.Default) { currentViewModel.observeFocus(this@SeriesFragment) }
            launch(Dispatchers.Default) {
                headerVisible.collectLatest { visible ->
                    withContext(Dispatchers.Main) {
                        // The rows offset depends only on headerVisible and not on selection,
                        // unlike the title and groups.
                        binding?.rows?.translationX = if (visible) 0f else -headerWidth
                    }
                }
            }
            launch(Dispatchers.Default) { selectedItem.emitAll(currentViewModel.selectedFlow) }
            launch(Dispatchers.Default) { currentViewModel.observeLast(this@SeriesFragment) }
        }
    }

    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        visibleFlow.value = binding?.groups?.hasFocus() == true
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the down event. With the grid focused at position 7, the first Back moves
        // it to 0 and is consumed, and the next Back falls through. The rows list gets the same
        // check only when the grid did not take the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val grid = binding?.grid
            if (event?.isActionDown() == true &&
                grid != null && grid.hasFocus() && grid.selectedPosition > 0
            ) {
                grid.selectedPosition = 0
                return true
            }
            val rows = binding?.rows
            if (event?.isActionDown() == true &&
                rows != null && rows.hasFocus() && rows.selectedPosition > 0
            ) {
                rows.selectedPosition = 0
                return true
            }
        }
        return false
    }

    override fun FragmentVodBinding.setupViews() {
        val headerWidth =
            requireActivity().getScreenSize().width * 0.2f
        // A non-null id means the view is being rebuilt after a pause, so title and groups start
        // shifted off by the header width.
        focusedGridId?.let { id ->
            val offsetX: Float = -1 * headerWidth
            title.translationX = offsetX
            groups.translationX = offsetX
        }
        // Focus goes back to the list saved in onPause, or to the groups list on first show.
        root.findViewById<View>(focusedGridId ?: R.id.groups)?.requestFocus()
        // Leanback saves the state only of rows that are on screen.
        rows.saveChildrenPolicy = BaseGridView.SAVE_ON_SCREEN_CHILD
        groups.adapter = ItemBridgeAdapter(headerAdapter)
        rows.adapter = ItemBridgeAdapter(rowsAdapter)
        grid.adapter = ItemBridgeAdapter(gridAdapter)
        tabs.adapter = ItemBridgeAdapter(tabsAdapter)

        // The index of each newly selected group goes to the view model.
        groups.setOnChildSelectedListener { _, _, position, _ -> viewModel.selectGroup(position) }

        val displayMetrics = root.density()
        val verticalPadding: Int = displayMetrics.dpToPx(16f)
        rows.setItemSpacing(verticalPadding)

        rows.setPadding(
            0,
            displayMetrics.dpToPx(27F),
            0,
            displayMetrics.dpToPx(27F),
        )
        // With clipping off, row content can draw past the list bounds and its 27 dp padding.
        rows.clipChildren = false
        rows.clipToPadding = false
        rows.windowAlignment =
            BaseGridView.WINDOW_ALIGN_HIGH_EDGE
        // Together with the window offset, this keeps the point 87.5% down the selected row at
        // 87.5% of the list height, such as 945 px of a 1080 px list.
        rows.itemAlignmentOffsetPercent = 87.5f
        rows.windowAlignmentOffsetPercent = 87.5F
        // The smooth-scroll settings come with leanback 1.1; the registry serves leanback 1.0.0 only
        // rows.smoothScrollSpeedFactor = 2.5f
        // rows.smoothScrollMaxPendingMoves = 0
        // rows.setSmoothScrollByBehavior(SmoothScrollBehavior())
        val selectionListener = RowsSelectionListener(this@SeriesFragment)
        rows.setOnChildViewHolderSelectedListener(selectionListener)
        (rows.adapter as ItemBridgeAdapter).setAdapterListener(RowsAdapterListener(this@SeriesFragment))
    }

    /**
     * Moves the item listener from the previous row's grid to the new one, so only the current row
     * reports focus. It then fires the listener once with the row's present selection. A null
     * holder only removes the old listener.
     */
    fun updateSelectedRow(
        rowHolder: MyListRowViewHolder?
    ) {
        currentRowHolder?.binding?.grid?.setOnChildViewHolderSelectedListener(null)
        currentRowHolder = rowHolder
        rowHolder?.binding?.grid?.let { grid ->
            val selectedPosition = grid.selectedPosition
            val viewHolder = grid.findViewHolderForAdapterPosition(selectedPosition)
            grid.setOnChildViewHolderSelectedListener(rowSelectionListener)
            rowSelectionListener.onChildViewHolderSelected(
                grid,
                viewHolder as? ItemBridgeAdapter.ViewHolder,
                selectedPosition,
                0
            )
        }
    }

    private var currentRowHolder: MyListRowViewHolder? = null

    private val rowSelectionListener =
        object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // Selections made while the grid lacks focus, such as restored positions or the
                // manual call in updateSelectedRow, are ignored.
                if (!parent.hasFocus()) return
                focusedPosition.value = position
                // The item is null when the child is missing or is not an ItemBridgeAdapter
                // holder, and that null is still passed to onItemFocused.
                focusedItem.value = (child as? ItemBridgeAdapter.ViewHolder)?.item
            }
        }

    /**
     * The horizontal offset for title and groups, paired with whether the header is shown.
     */
    data class HeaderPlacement(val translationX: Float, val visible: Boolean)
}
