package com.solsanor.iptv.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import com.studioapp.nextv.ryzeenflix.R

// The leanback vertical grid of the app's layouts (group lists, rows, grids)
class InspectableVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    VerticalGridView(context, attrs, defStyle)

// The leanback horizontal grid of the app's layouts (a row's cards, tab strips)
class InspectableHorizontalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalGridView(context, attrs, defStyle)

// The root of the tab layouts: a ConstraintLayout whose D-pad focus moves in the layout's order:
// LEFT out of the tab's content goes to its group list; RIGHT out of the group list, to the first list of the content
// (gridAndRows) that shows cards; LEFT out of the group list, to the menu
class FocusOrderConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    override fun focusSearch(focused: View?, direction: Int): View? = nextInOrder(direction) ?: super.focusSearch(focused, direction)

    // LEFT against the start of a list that keeps the focus (a row's first card)
    override fun dispatchUnhandledMove(focused: View?, direction: Int): Boolean =
        nextInOrder(direction)?.requestFocus() ?: super.dispatchUnhandledMove(focused, direction)

    private fun nextInOrder(direction: Int): View? {
        val groups = findViewById<View>(R.id.groups) ?: return null
        return when {
            direction == FOCUS_LEFT && !groups.hasFocus() -> groups
            direction == FOCUS_RIGHT && groups.hasFocus() ->
                findViewById<ViewGroup>(R.id.gridAndRows)?.children?.firstOrNull { it.isVisible && (it as ViewGroup).childCount > 0 }
            else -> null
        }
    }
}
