package com.solsanor.iptv.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView

// The leanback vertical grid of the app's layouts (group lists, rows, grids)
class InspectableVerticalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    VerticalGridView(context, attrs, defStyle)

// The leanback horizontal grid of the app's layouts (a row's cards, tab strips)
class InspectableHorizontalGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalGridView(context, attrs, defStyle)

// The root of the tab layouts: a ConstraintLayout whose D-pad focus moves in the layout's order
class FocusOrderConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle)
