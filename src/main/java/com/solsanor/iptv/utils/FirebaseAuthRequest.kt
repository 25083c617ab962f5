package com.solsanor.iptv.utils

import android.app.PendingIntent

// A sign-in request of the Firebase service: the pending intent of its sign-in screen
class FirebaseAuthRequest(val intent: PendingIntent)

// The sign-in data the block reads from a form
fun <T> fetchLoginData(block: () -> T): T = block()
