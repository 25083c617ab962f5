package com.solsanor.iptv.scenes.live_tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.k_2
import androidx.appcompat.app.AlertDialog
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.solsanor.iptv.databinding.FragmentGroupDetailsBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.Channel
import presenters.ItemPresenter
import requests.Request

class GroupDetailsFragment : BindingDialogFragment<FragmentGroupDetailsBinding>(FragmentGroupDetailsBinding::inflate),
    DialogInterface.OnKeyListener {
    private val resolver: ChannelResolver by inject()
    private val categoryResolver: CategoriesResolver by inject()
    private val selectionMode = MutableStateFlow(false)
    internal val reordering = MutableStateFlow(false)
    private val selectedIds = MutableStateFlow<List<String>?>(null)
    private val channels = MutableStateFlow<List<Channel>>(emptyList())
    private val orderedChannels = MutableStateFlow<List<Channel>>(emptyList())
    private var pendingChannel: Channel? = null
    private val selectedChannel = MutableStateFlow<Channel?>(null)
    private val sortEnabled = MutableStateFlow(false)

    /**
     * Options shown when a channel is clicked outside selection mode: play it or remove it from the group
     */
    private val optionsDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(R.string.information)
            setNegativeButton(R.string.play) { _, _ ->

            }
            setPositiveButton(R.string.remove_from_group) { _, _ ->

            }
            create()
        }
    }

    /**
     * List adapter that handles Channels and provides their presentation
     */
    private val listAdapter = ArrayObjectAdapter(
        ItemPresenter(selectedChannel) {
            if (selectionMode.value) { // Toggle the selection of the clicked channel
                selectedChannel.value = if (it.id == selectedChannel.value?.id) null else it
            } else {
                pendingChannel = it
                optionsDialog.show()
            }
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { it.setOnKeyListener(this) }
    }

    override fun FragmentGroupDetailsBinding.onBindDialog(dialog: k_2) {
        listView.itemAnimator = DefaultItemAnimator()
        // Limits the number of text lines of the sort card
        with(sort.binding) {
            titleLabel.maxLines = 2
            text2.maxLines = 3
        }
        // Sets default item spacing for this LeanbackGridView
        listView.setItemSpacing(16.dp)
        listView.adapter = ItemBridgeAdapter(listAdapter)
        sortButton.setOnClickListener {
        }
        playButton.setOnClickListener {
        }
        selectButton.setOnClickListener {
        }
        sort.run {
            binding.text2.setText(R.string.click_back_to_cancel)
            setOnClickListener { selectionMode.value = false }
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        val ids = findNavController().currentBackStackEntry!!.savedStateHandle
            .getStateFlow<List<String>?>("ids", null)

        scope.launch(Dispatchers.IO) {
            ids.asyncBindChannels()
        }
        scope.launch(Dispatchers.IO) {
            selectionMode.collectLatest { updateActionButtons(it) }
        }
        scope.launch(Dispatchers.IO) {
            reordering.collectLatest { updateReorderState(it) }
        }
        scope.launch(Dispatchers.IO) {
            selectedIds.collectLatest { refreshSelection(it) }
        }
        scope.launch(Dispatchers.IO) {
            combine(selectionMode, channels, orderedChannels) { selectionMode, channels, orderChannels ->
                Triple(selectionMode, channels, orderChannels)
            }.collectLatest { (selectionMode, channels, orderChannels) ->
                refreshChannels(selectionMode, channels, orderChannels)
            }
        }
    }

    /**
     * Loads the channels of this group or category
     * @param inBackground Whether the job is only created lazily instead of being started right away
     */
    fun refresh(inBackground: Boolean): Job {
        val bundle = requireArguments()
        val groupId = bundle.getString("groupId")!!
        val type = bundle.getSerializable("type") as Type
        val request = Request.ChannelRequest(groupId, type)
        return lifecycleScope.launch(
            Dispatchers.IO,
            start = if (inBackground) CoroutineStart.LAZY else CoroutineStart.DEFAULT
        ) {
            refreshGroup(request)
        }
    }

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        val selection = selectedChannel
        val selectionMode = selectionMode
        val orderedChannels = orderedChannels
        return when (keyCode) {

            KeyEvent.KEYCODE_BACK -> {
                runCatching {
                    // In selection mode, back leaves the selection mode instead of closing the dialog
                    if (selectionMode.value) {
                        if (!i2_2.H(event)) {
                            selectionMode.value = false
                            selection.value = null
                        }
                        true
                    } else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                runCatching {
                    if (selection.value != null) {
                        if (!i2_2.H(event)) {
                            val current = orderedChannels.value
                            val position = current.indexOfFirst { it.id == selection.value?.id }
                            if (position == -1 || position >= (current.size - 1)) return@runCatching true
                            // Move the selected channel one place down
                            orderedChannels.value = ArrayList(current).apply {
                                add(position + 1, removeAt(position))
                            }
                        }
                        true
                    }
                    // In selection mode the key is consumed while the sort card has focus
                    else if (selectionMode.value && binding?.sort?.hasFocus() == true) true
                    else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                runCatching {
                    if (selection.value != null) {
                        if (!i2_2.H(event)) {
                            val current = orderedChannels.value
                            val position = current.indexOfFirst { it.id == selection.value?.id }
                            if (position <= 0) return@runCatching true
                            // Move the selected channel one place up
                            orderedChannels.value = ArrayList(current).apply {
                                add(position - 1, removeAt(position))
                            }
                        }
                        true
                    }
                    // In selection mode the key is consumed while the sort card has focus
                    else if (selectionMode.value && binding?.sort?.hasFocus() == true) true
                    else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                runCatching {
                    if (selection.value != null) true // reorder mode: intercepts all events
                    else if (selectionMode.value) {
                        if (i2_2.H(event)) binding?.sort?.requestFocus()
                        // Always return true in selection mode
                        true
                    } else false
                }.getOrDefault(false)
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refresh(inBackground = false)
    }

    enum class Type {
        Category, Group
    }
}
