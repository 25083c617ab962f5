package com.solsanor.iptv.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import model.Profile

// The value once it is there, looked at every 50 ms
suspend fun <T> awaitNotNull(value: () -> T?): T {
    // This never ends while the value stays null; only cancelling the caller stops it, at delay.
    while (true) {
        value()?.let { return it }
        delay(50)
    }
}

// An error message for the user, from any thread
fun Context.showError(message: (Context) -> String) {
    // Posted to the main looper, since a Toast needs a thread with a looper; message is built
    // there too.
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, message(this), Toast.LENGTH_LONG).show() }
}

// The short name a channel list shows of the channel's profile
fun Profile.toProfileTag(): String? = name

// The flow once it is there
fun <T> awaitFlow(block: () -> kotlinx.coroutines.flow.Flow<T>?): kotlinx.coroutines.flow.Flow<T> =
    kotlinx.coroutines.flow.flow { emitAll(awaitNotNull(block)) }
