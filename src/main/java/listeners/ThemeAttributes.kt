/*
 * Resolves a theme attribute to a colour int; the two top-level functions only forward to
 * ThemeAttributes.
 */
package listeners

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

// The colours of the current theme's attributes
object ThemeAttributes {
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A colour resource reference is looked up; otherwise data holds the literal colour.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}

fun Context.themeColor(@AttrRes attr: Int): Int = ThemeAttributes.resolveColor(this, attr)

fun resolveColor(context: Context, @AttrRes attr: Int): Int = ThemeAttributes.resolveColor(context, attr)
