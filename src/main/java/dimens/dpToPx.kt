package dimens

import android.util.DisplayMetrics
import extensions.dp

// dp converted to pixels with the display metrics
fun DisplayMetrics.dpToPx(value: Int): Int = dp(this, value)
