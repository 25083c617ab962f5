/*
 * Receives the pairing updates on the main thread and turns them into screen changes: Waiting
 * changes nothing, Connected swaps the label text, and a Data update is kept in the shared
 * reference and the view model before Submit is enabled and focused.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import fr.nextv.domain.resolvers.DeviceInitResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

// Shows the pairing's progress; the account handed over becomes the one to add, and Submit adds it
class DeviceInitCollector(
    val data: AtomicReference<DeviceInitResolver.Data?>,
    val fragment: QrCodeFragment,
    val useCase: DeviceInitResolver,
) : FlowCollector<DeviceInitResolver.Update> {

    override suspend fun emit(value: DeviceInitResolver.Update) = withContext(Dispatchers.Main) {
        // A null binding means the fragment has no view, and the update is dropped.
        val binding = fragment.binding ?: return@withContext
        when (value) {
            DeviceInitResolver.Waiting -> Unit
            DeviceInitResolver.Connected -> binding.label.text = DeviceConnectedLabel(fragment)()
            is DeviceInitResolver.Data -> {
                data.set(value)
                fragment.viewModel.account = value.account
                binding.label.text = value.account.server.host
                binding.submitButton.isEnabled = true
                // Focus moves to Submit so the remote's OK adds the account next.
                binding.submitButton.requestFocus()
            }
        }
    }
}
