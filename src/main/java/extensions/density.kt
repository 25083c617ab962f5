package extensions

import android.util.DisplayMetrics
import android.view.View
import units.dpToPx

// The display metrics the view's sizes are converted with
fun View.density(): DisplayMetrics = resources.displayMetrics

// The same metrics from a context, and dp converted to pixels with them
fun android.content.Context.density(): DisplayMetrics = resources.displayMetrics

/**
 * value goes to units' dpToPx as a Float.
 */
fun dp(density: DisplayMetrics, value: Int): Int = density.dpToPx(value.toFloat())
