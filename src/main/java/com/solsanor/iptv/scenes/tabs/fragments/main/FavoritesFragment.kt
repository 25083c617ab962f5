package com.solsanor.iptv.scenes.tabs.fragments.main

import app.main.coroutines.FavoriteChangedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The Favorites route: the main tab's rows of the watchlist and the favourite channels only
class FavoritesFragment : MainFragment() {
    /**
     * Builds only the watchlist and favourite rows, in place of the full load.
     */
    override fun load(scope: CoroutineScope) {
        scope.launch { FavoriteChangedCoroutine(viewModel).run() }
    }
}
