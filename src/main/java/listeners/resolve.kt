package listeners

import android.content.Context
import android.util.TypedValue

// The colour the context's theme gives the attribute
fun Context.resolve(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}
