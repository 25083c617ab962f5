/*
 * Runs the filter step's submit as a coroutine body: it raises the busy flag, finds the profile
 * whose id matches the fragment's "id" argument, and saves the chosen categories for it. Then, on
 * the main thread, it clears the busy flag and navigates to Home.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import androidx.navigation.fragment.findNavController
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.NavRoute

// The filter step's Submit: stores the categories hidden with the playlist, then Home, with the setup screens gone from the back stack
class FiltersConfirmJob(val fragment: FiltersFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.isBusy.value = true
        val profiles: ProfileResolver by inject()
        val resolver: CategoriesResolver by inject()
        // first throws when no profile has the id from the arguments.
        val playlist = profiles.getProfiles().first { it.id == fragment.requireArguments().getLong("id") }
        resolver.saveCategories(playlist, fragment.categories.value)
        withContext(Dispatchers.Main) {
            fragment.isBusy.value = false
            val controller = fragment.findNavController()
            // Popping up to the graph's own id, inclusively, empties the back stack, so Back
            // cannot return to the setup screens.
            controller.navigate(NavRoute.Home.route) { popUpTo(controller.graph.id) { inclusive = true } }
        }
    }
}
