/*
 * Converts dp to whole pixels by screen density: 10 dp at density 1.5 gives 15.
 */
package units

import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun DisplayMetrics.dpToPx(dp: Float): Int = (dp * density).roundToInt()
