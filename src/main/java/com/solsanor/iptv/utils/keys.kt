package com.solsanor.iptv.utils

import android.app.Activity
import android.view.KeyEvent
import android.view.View

// The release of a key: the press the screens act on
val KeyEvent.isSelect: Boolean get() = action == KeyEvent.ACTION_UP && !isCanceled

// The root view of the activity's window
fun rootOf(activity: Activity): View = activity.window.decorView
