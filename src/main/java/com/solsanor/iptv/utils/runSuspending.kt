package com.solsanor.iptv.utils

// Runs the block on the main thread (extensions.kt's main under the name LegacyActivity and the dialogs call)
suspend fun <T> runSuspending(block: suspend () -> T): T = main(block)
