package com.solsanor.iptv.scenes.vod_details

import kotlinx.coroutines.CoroutineScope

// Reports the item's metadata as wrong, off the main thread
class ReportBadMetaDataTask(private val vm: VodDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Launched as a coroutine block; the report runs inside that coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.reportBadMetaData()
}
