package com.solsanor.iptv.utils

import android.app.Activity
import android.util.Size
import android.view.KeyEvent
import android.view.View

fun KeyEvent.isActionDown(): Boolean = action == KeyEvent.ACTION_DOWN

// The activity's window size (extensions.kt's Context.screenSize measures it without the system bars)
fun Activity.getScreenSize(): Size = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

// The release of a key: the press the screens act on
val KeyEvent.isSelect: Boolean get() = action == KeyEvent.ACTION_UP && !isCanceled

// The root view of the activity's window
fun rootOf(activity: Activity): View = activity.window.decorView
