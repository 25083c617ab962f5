package extensions

import android.util.DisplayMetrics
import android.view.View

// The display metrics the view's sizes are converted with
fun View.density(): DisplayMetrics = resources.displayMetrics
