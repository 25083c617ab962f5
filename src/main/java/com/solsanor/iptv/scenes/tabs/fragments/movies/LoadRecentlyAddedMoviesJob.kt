package com.solsanor.iptv.scenes.tabs.fragments.movies

import app.movies.RecentlyAddedMoviesLoader
import kotlinx.coroutines.CoroutineScope

// A job of the movies tab: loads its recently added row
class LoadRecentlyAddedMoviesJob(val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Launched as a coroutine block by MoviesFragment; the load runs inside that coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = RecentlyAddedMoviesLoader(viewModel).load()
}
