package com.solsanor.iptv.scenes.tabs

import androidx.leanback.widget.Presenter
import series.GroupPresenter

// The presenter of a tab's strip of groups
fun createTabPresenter(): Presenter = GroupPresenter()

// The presenter of the home Live TV tab's header items
fun createHeaderPresenter(): Presenter = GroupPresenter()
