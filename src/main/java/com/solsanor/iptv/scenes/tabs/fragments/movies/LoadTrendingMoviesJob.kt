package com.solsanor.iptv.scenes.tabs.fragments.movies

import app.movies.TrendingMoviesLoader
import kotlinx.coroutines.CoroutineScope

// A job of the movies tab: loads its trending row
class LoadTrendingMoviesJob(val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Launched as a coroutine block by MoviesFragment; the load runs inside that coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = TrendingMoviesLoader(viewModel).load()
}
