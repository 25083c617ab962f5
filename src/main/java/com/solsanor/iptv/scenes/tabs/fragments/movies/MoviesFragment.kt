/*
 * Runs a movies tab in which a group list drives a content area: a list of card rows while no
 * group is selected, or an item grid once one is. View model flows are collected on the default
 * dispatcher and pushed into leanback adapters on the main thread. Focus changes on the group list
 * slide the header and title in or out. onPause saves the selected row and card, the focused list,
 * and detaches the key and focus listeners; onResume reattaches them and restores the selection.
 * onBindingCreated must run before the adapters receive data.
 */
package com.solsanor.iptv.scenes.tabs.fragments.movies

import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.ViewHolderTask
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.vod.VodItemFactory
import app.databinding.FragmentVodBinding
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowPresenter
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowViewHolder
import com.solsanor.iptv.scenes.tabs.createTabPresenter
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.getScreenSize
import com.studioapp.nextv.ryzeenflix.R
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
import units.dpToPx

class MoviesFragment : BaseBindingFragment<FragmentVodBinding>(MoviesFragmentBindingInflater),
    View.OnKeyListener {

    /**
     * Mirrors the view model's selected group through the emitAll job in launchRestartableJobs.
     */
    val selectedRowFlow = MutableStateFlow<Any?>(null)
    /**
     * True while the group list or one of its children holds focus; it drives header and title
     * placement.
     */
    val headerVisibleFlow = MutableStateFlow(false)
    val tabsAdapter = ArrayObjectAdapter(createTabPresenter())
    val headerAdapter = ArrayObjectAdapter(GroupPresenter())
    val cardsAdapter = ArrayObjectAdapter(MyListRowPresenter(false))
    val contentAdapter = ArrayObjectAdapter(VodItemFactory())

    val viewModel: MoviesViewModel by viewModels()

    /**
     * Fires on any focus change in the window, so the header state follows focus moves between all
     * three lists.
     */
    val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        headerVisibleFlow.value = binding?.groups?.hasFocus() == true
    }

    // row and column of the last selected card, restored when the fragment resumes
    var selectedIndices = Pair(0, 0)
    /**
     * View id of the list that had focus at pause, or null before the first pause; the next
     * binding setup restores focus to it and starts the header shifted off screen.
     */
    var pendingFocusId: Int? = null
    val focusedItemFlow = MutableStateFlow<Any?>(null)
    /**
     * Holds -1 until a focused row grid reports a card.
     */
    val focusedPositionFlow = MutableStateFlow(-1)

    override fun onPause() {
        try {
            binding?.let {
                val rowIndex = it.rows.selectedPosition
                // findViewHolderForAdapterPosition returns null when the selected row has no
                // attached view, and the unchecked cast then throws.
                val holder =
                    it.rows.findViewHolderForAdapterPosition(rowIndex) as ItemBridgeAdapter.ViewHolder
                val rowHolder = holder.viewHolder as MyListRowViewHolder
                val horizontalPos = rowHolder.binding.grid.selectedPosition
                selectedIndices = Pair(rowIndex, horizontalPos)
            }
        } catch (e: Throwable) {
            // keep the previous selection when the selected row cannot be read
        }
        when {
            // Only the first focused list in the order grid, rows, groups is recorded.
            binding?.grid?.hasFocus() == true -> pendingFocusId = R.id.grid
            binding?.rows?.hasFocus() == true -> pendingFocusId = R.id.rows
            binding?.groups?.hasFocus() == true -> pendingFocusId = R.id.groups
        }
        binding?.groups?.setOnUnhandledKeyListener(null)
        binding?.rows?.setOnUnhandledKeyListener(null)
        binding?.grid?.setOnUnhandledKeyListener(null)
        binding?.groups?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusChangeListener)
        // Detaches the selection listener from the current row's grid so no card is published
        // while paused.
        updateSelectedRow(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.groups?.viewTreeObserver?.addOnGlobalFocusChangeListener(focusChangeListener)
        // The listener fires only on focus changes, so it is called once here to sync
        // headerVisibleFlow with the current focus.
        focusChangeListener.onGlobalFocusChanged(null, null)
        binding?.grid?.setOnUnhandledKeyListener { event -> onKey(binding?.grid, event.keyCode, event) }
        binding?.rows?.setOnUnhandledKeyListener { event -> onKey(binding?.rows, event.keyCode, event) }
        binding?.groups?.setOnUnhandledKeyListener { event -> onKey(binding?.groups, event.keyCode, event) }
        // The default (0, 0) needs no restore.
        if (selectedIndices.first != 0 || selectedIndices.second != 0) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The ViewHolderTask sets the inner card position once the target row's view
                // holder is available, so both row and column come back.
                binding?.rows?.setSelectedPosition(selectedIndices.first, ViewHolderTask { ((it as? ItemBridgeAdapter.ViewHolder)?.viewHolder as? MyListRowViewHolder)?.binding?.grid?.selectedPosition = selectedIndices.second })
            }
        }
    }


    override fun FragmentVodBinding.setupViews() = onBindingCreated(this)

    fun onBindingCreated(binding: FragmentVodBinding) {
        val rememberFocus = pendingFocusId != null
        if (rememberFocus) {
            // Shifts the title and group list left by 20% of the screen width, matching the hidden
            // placement in launchRestartableJobs; on a 1920-pixel-wide screen that is -384.
            val screenWidth = requireActivity().getScreenSize().width.toFloat()
            val offsetX =
                -1f * (screenWidth * 0.2f)
            binding.title.translationX = offsetX
            binding.groups.translationX = offsetX
        }
        // With no remembered focus the group list takes focus first.
        binding.root.findViewById<View?>(pendingFocusId ?: R.id.groups)?.requestFocus()

        binding.groups.adapter = ItemBridgeAdapter(headerAdapter)
        binding.rows.adapter = ItemBridgeAdapter(cardsAdapter)
        binding.grid.adapter = ItemBridgeAdapter(contentAdapter)
        binding.tabs.adapter = ItemBridgeAdapter(tabsAdapter)

        // getOrNull turns an out-of-range position into a null selection instead of an exception.
        binding.groups.setOnChildSelectedListener { _, _, position, _ ->
            viewModel.selectGroup(headerAdapter.unmodifiableList<Any>().getOrNull(position))
        }
        val density = binding.root.density()
        binding.rows.setItemSpacing(density.dpToPx(16f))
        binding.rows.setPadding(0, density.dpToPx(27f), 0, density.dpToPx(27f))
        binding.rows.clipChildren = false
        binding.rows.clipToPadding = false
        binding.rows.windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE

        // The selected row's point at 87.5% of its height is aligned to 87.5% of the window
        // height, keeping the focused row low on screen.
        binding.rows.setItemAlignmentOffsetPercent(87.5f)
        binding.rows.setWindowAlignmentOffsetPercent(87.5f)
        // The smooth-scroll settings come with leanback 1.1; the registry serves leanback 1.0.0 only
        // binding.rows.setSmoothScrollSpeedFactor(2.5f)
        // binding.rows.setSmoothScrollMaxPendingMoves(0)
        // binding.rows.setSmoothScrollByBehavior(object : BaseGridView.SmoothScrollByBehavior {
        //     override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int =
        //         RecyclerView.UNDEFINED_DURATION
        //
        //     override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? =
        //         DecelerateInterpolator()
        // })
        binding.rows.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // Each newly selected row becomes the one whose card selection is published.
                updateSelectedRow((child as? ItemBridgeAdapter.ViewHolder)?.viewHolder as? MyListRowViewHolder)
            }
        })
        (binding.rows.adapter as ItemBridgeAdapter).setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
                // Each created row view routes its keys to onKey, so BACK on a card can reset the
                // list position.
                viewHolder.itemView.setOnKeyListener(this@MoviesFragment)
            }
        })
    }

    override fun launchRestartableJobs(jobScope: CoroutineScope) {
        // Reads the lazily created view model on the main dispatcher; immediate runs the block in
        // place when already on the main thread.
        val model = runBlocking(Dispatchers.Main.immediate) { viewModel }
        // Only the Lazy is created inside runBlocking; its value is read where uiState is first
        // used below.
        val homeViewModel: HomeViewModel by runBlocking(Dispatchers.Main.immediate) { activityViewModels<HomeViewModel>() }
        // The home UI state acts purely as a trigger: each of its emissions re-emits the current
        // header visibility, and combine waits until both flows have a value.
        val headerRequest = homeViewModel.uiState.combine(headerVisibleFlow) { _, visible ->
            visible
        }
        // The header's hidden offset, for example 1920 * 0.2 = 384 pixels to the left.
        val headerWidth = requireActivity().getScreenSize().width * 0.2f
        // horizontal placement of the header, derived from its visibility and the selected group
        val headerPlacement = headerRequest.combine(model.selectedGroup) { visible, _ ->
            HeaderPlacement(if (visible) 0f else -headerWidth, visible)
        }
        jobScope.launch(Dispatchers.Default) {
            // collectLatest cancels a still-running onItemFocused when a newer card gains focus.
            focusedItemFlow.collectLatest { item ->
                model.onItemFocused(item)
            }
        }
        jobScope.launch(Dispatchers.Default) {
            headerPlacement.collect { placement ->
                withContext(Dispatchers.Main) {
                    binding?.groups?.translationX = placement.translationX
                }
            }
        }
        // These suspend blocks take the view model and run on the default dispatcher alongside the
        // collectors.
        jobScope.launch(Dispatchers.Default, block = LoadTrendingMoviesJob(model))
        jobScope.launch(Dispatchers.Default, block = LoadRecentlyAddedMoviesJob(model))
        jobScope.launch(Dispatchers.Default) {
            model.groups.collect { groups ->
                withContext(Dispatchers.Main) {
                    // Adapter updates switch to the main thread because they notify the attached
                    // views; a null diff callback replaces the whole list.
                    headerAdapter.setItems(groups, null)
                }
            }
        }
        jobScope.launch(Dispatchers.Default) {
            model.rows.collect { rows ->
                withContext(Dispatchers.Main) {
                    cardsAdapter.setItems(rows, null)
                }
            }
        }
        jobScope.launch(Dispatchers.Default) {
            headerRequest.collect { visible ->
                withContext(Dispatchers.Main) {
                    binding?.title?.translationX = if (visible) 0f else -headerWidth
                }
            }
        }
        jobScope.launch(Dispatchers.Default) {
            selectedRowFlow.emitAll(model.selectedGroup)
        }
        jobScope.launch(Dispatchers.Default) {
            model.items.collect { items ->
                withContext(Dispatchers.Main) {
                    contentAdapter.setItems(items, null)
                    // the selected category's grid in place of the rows; Home shows the rows
                    binding?.grid?.isVisible = model.selectedGroup.value != null
                    binding?.rows?.isVisible = model.selectedGroup.value == null
                }
            }
        }
    }

    /**
     * Pairs the header's horizontal offset with the visibility it was derived from.
     */
    data class HeaderPlacement(
        val translationX: Float,
        val visible: Boolean
    )

    /**
     * The row whose inner grid currently carries rowSelectionListener; at most one row has it at a
     * time.
     */
    var currentRowHolder: MyListRowViewHolder? = null

    // publishes the focused card of the current row while that row has focus
    val rowSelectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            // Skips selection changes made while the row grid is unfocused, such as the
            // programmatic restore in onResume.
            if (!parent.hasFocus()) {
                return
            }
            focusedPositionFlow.value = position
            focusedItemFlow.value = (child as? ItemBridgeAdapter.ViewHolder)?.item
        }
    }

    /**
     * Moves rowSelectionListener from the previous row's grid to the new one, then reports the new
     * row's current card at once; with a null holder only the detach happens.
     */
    fun updateSelectedRow(rowHolder: MyListRowViewHolder?) {
        currentRowHolder?.binding?.grid?.setOnChildViewHolderSelectedListener(null)
        currentRowHolder = rowHolder
        val grid = rowHolder?.binding?.grid
        // A position of -1 finds no view holder, so a null item is published.
        val pos = grid?.selectedPosition ?: (-1)
        val holder =
            rowHolder?.binding?.grid?.findViewHolderForAdapterPosition(pos)
        if (grid != null) {
            grid.setOnChildViewHolderSelectedListener(rowSelectionListener)
            rowSelectionListener.onChildViewHolderSelected(grid, holder as? ItemBridgeAdapter.ViewHolder, pos, 0)
        }
    }

    /**
     * Back press moves a scrolled grid or row list back to its first item.
     */

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // BACK is consumed only on key up, with the grid checked before the rows; any other case
        // returns false so default handling continues.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // when focused on a row that is not first, move the focus to the first row on top
                val grid = binding?.grid
                if (event?.action == KeyEvent.ACTION_UP && grid != null && grid.hasFocus() && grid.selectedPosition > 0) {
                    // Scrolls back to the first item instead of leaving the screen, e.g. a grid at
                    // position 7 jumps to 0.
                    grid.selectedPosition = 0
                    return true
                }
                val rows = binding?.rows
                if (event?.action == KeyEvent.ACTION_UP && rows != null && rows.hasFocus() && rows.selectedPosition > 0) {
                    rows.selectedPosition = 0
                    return true
                }
            }
        }
        return false
    }

}
