package listeners

import android.content.Context

// The colour the context's theme gives the attribute
fun Context.resolve(attr: Int): Int = ThemeAttributes.resolveColor(this, attr)
