package dimens

import android.content.Context
import android.util.DisplayMetrics
import extensions.densityFactory
import extensions.dp

// A context's display metrics, and dp converted to pixels with them
fun Context.density(): DisplayMetrics = densityFactory()

fun DisplayMetrics.dpToPx(value: Int): Int = dp(this, value)
