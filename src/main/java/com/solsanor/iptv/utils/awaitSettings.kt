package com.solsanor.iptv.utils

// Runs the action that shows a page's rows, and waits for it
suspend fun awaitSettings(action: suspend () -> Unit) = action()

// The same, as the account details page calls it
suspend fun (suspend () -> Unit).runSuspend() = this()
