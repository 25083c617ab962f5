package com.solsanor.iptv.utils

import android.app.Activity
import android.util.Size
import android.view.KeyEvent

fun KeyEvent.isActionDown(): Boolean = action == KeyEvent.ACTION_DOWN

// The activity's window size (extensions.kt's Context.screenSize measures it without the system bars)
fun Activity.getScreenSize(): Size = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
