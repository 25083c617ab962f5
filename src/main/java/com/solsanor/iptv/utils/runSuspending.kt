package com.solsanor.iptv.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the main thread
suspend fun <T> runSuspending(block: suspend () -> T): T = withContext(Dispatchers.Main.immediate) { block() }
