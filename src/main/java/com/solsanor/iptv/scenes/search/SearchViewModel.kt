package com.solsanor.iptv.scenes.search

import androidx.lifecycle.ViewModel
import di.injection
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.kodein.di.instance

// The search of the current playlist: the channels, movies and series whose name holds the query
class SearchViewModel : ViewModel() {
    private val profiles: ProfileResolver by injection.instance()
    private val contentStore: ContentStore by injection.instance()

    private val query = MutableStateFlow<String?>(null)
    val queryText: StateFlow<String?> = query

    val results: Flow<List<Any>> = query.map { text -> matches(contentStore.current(profiles), text) }

    // A query was typed or spoken, and nothing holds it
    val hasNoResults: Flow<Boolean> = results.map { it.isEmpty() && !query.value.isNullOrBlank() }

    fun submitQuery(q: String, voice: Boolean) {
        query.value = q
    }

    companion object {
        // The visible channels, then the movies, then the series whose name holds the query, ignoring case
        fun matches(content: PlaylistContent, text: String?): List<Any> {
            val words = text?.trim().orEmpty()
            if (words.isEmpty()) return emptyList()
            return content.channels.filter { !it.hidden && it.name.contains(words, ignoreCase = true) } +
                content.movies.filter { it.name.orEmpty().contains(words, ignoreCase = true) } +
                content.series.filter { it.name.orEmpty().contains(words, ignoreCase = true) }
        }
    }
}
