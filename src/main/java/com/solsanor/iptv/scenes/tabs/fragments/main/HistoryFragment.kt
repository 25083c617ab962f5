package com.solsanor.iptv.scenes.tabs.fragments.main

import app.main.coroutines.PendingChangedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The History route: the main tab's rows of the movies, series and channels recently watched only
class HistoryFragment : MainFragment() {
    /**
     * Builds only the recently watched rows, in place of the full load.
     */
    override fun load(scope: CoroutineScope) {
        scope.launch { PendingChangedCoroutine(viewModel).run() }
    }
}
