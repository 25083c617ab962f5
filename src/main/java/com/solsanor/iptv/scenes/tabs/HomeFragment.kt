/*
 * Builds a side menu of HomeMenuItem views, each bound to a HomeMenuSection, next to a container
 * for the shown tab. A click on a tab section swaps the fragment in the container through
 * ReplaceFragmentJob; other sections navigate to their own route. The activity-scoped
 * HomeViewModel links the menu's focus and its open state: the focus listener writes uiState, and
 * the menuOpened collector expands the labels and moves the focus. The listener is attached in
 * onResume and removed in onPause, and binding lives only from onCreateView to onDestroyView.
 */
package com.solsanor.iptv.scenes.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentHomeBinding
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import app.home.HomeFocusState
import app.home.HomeMenuSection
import app.home.HomeUiState
import app.home.HomeViewModel
import com.solsanor.iptv.ui.views.HomeMenuItem
import com.studioapp.nextv.ryzeenflix.R
import app.home.ReplaceFragmentJob
import com.solsanor.iptv.scenes.tabs.fragments.main.MainFragment
import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesFragment
import com.solsanor.iptv.scenes.tabs.fragments.series.SeriesFragment
import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvFragment
import core.AppConfig
import di.injection
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import navigation.NavRoute
import org.kodein.di.instance
import kotlin.reflect.KClass

// The Home route: the side menu and the tab it shows in its container
class HomeFragment : Fragment() {

    /**
     * Readers use safe calls, so the collector or focus listener does nothing once onDestroyView
     * has cleared this.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Scoped to the activity, so the view model outlives this fragment's view and is shared with
     * the activity's other fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    // The section whose tab the container shows
    private var shownSection = HomeMenuSection.Home

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container; the fragment manager adds the returned root.
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        val appConfig: AppConfig by injection.instance()
        binding.appVersion.text = appConfig.versionName
        val items = listOf(
            binding.profile to HomeMenuSection.PreSettings,
            binding.account to HomeMenuSection.Account,
            binding.search to HomeMenuSection.Search,
            binding.home to HomeMenuSection.Home,
            binding.tv to HomeMenuSection.LiveTv,
            binding.replay to HomeMenuSection.Catchup,
            binding.movies to HomeMenuSection.Movies,
            binding.series to HomeMenuSection.TvShows,
            binding.settings to HomeMenuSection.Settings,
        )
        for ((item, section) in items) {
            // onViewCreated matches this section against shownSection to pick the entry that takes
            // the focus.
            item.section = section
            item.textView.setText(section.title)
            // Each listener captures its own section from this iteration.
            item.setOnClickListener { onSectionClicked(section) }
        }
        // Home opens on its tab
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) onSectionClicked(shownSection)
        // When the child fragment manager has restored a tab after recreation, the container is
        // not filled again.
        return binding.root
    }

    // The menu opens when asked (HomeFocusState(true)) or when the focus comes to it: its labels show, the entry of the tab shown takes the focus
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection stops with the view's lifecycle and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.menuOpened.collect { opened ->
                binding?.menu?.children?.forEach { (it as HomeMenuItem).isExpanded = opened }
                // Null when no item carries shownSection; this can only be set to one of the four
                // tab sections, each of which has an item.
                val entry = binding?.menu?.children?.firstOrNull { (it as HomeMenuItem).section == shownSection }
                // A null entry compares unequal to false, so nothing happens; an entry that
                // already has the focus is not asked again.
                if (opened && entry?.hasFocus() == false) entry.requestFocus()
            }
        }
    }

    // The menu is open while it holds the focus
    private val menuFocus = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        homeViewModel.uiState.value = HomeUiState(HomeFocusState(binding?.menu?.hasFocus() == true))
    }

    override fun onResume() {
        super.onResume()
        // If nothing in the view has the focus, the Home entry takes it.
        if (view?.findFocus() == null) binding?.home?.requestFocus()
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(menuFocus)
        // Called once directly so that uiState matches the current focus before any focus change.
        menuFocus.onGlobalFocusChanged(null, null)
    }

    override fun onPause() {
        // Paired with the add in onResume, so the view tree never holds the listener twice.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(menuFocus)
        super.onPause()
    }

    // Shows the section's tab in the container; the tabs and routes join as their screens come into the build
    fun onSectionClicked(section: HomeMenuSection) {
        val tab: KClass<out Fragment> = when (section) {
            HomeMenuSection.Home -> MainFragment::class
            HomeMenuSection.Movies -> MoviesFragment::class
            HomeMenuSection.TvShows -> SeriesFragment::class
            HomeMenuSection.LiveTv -> HomeLiveTvFragment::class
            // Non-tab sections navigate and return early, leaving shownSection and the container
            // as they are.
            HomeMenuSection.Settings -> return NavRoute.Settings.navigate(findNavController())
            HomeMenuSection.Search -> return NavRoute.Search.navigate(findNavController())
            HomeMenuSection.PreSettings -> return NavRoute.Profiles.navigate(findNavController())
            HomeMenuSection.Account -> return NavRoute.Account.navigate(findNavController())
            HomeMenuSection.Catchup -> return NavRoute.Catchup(-1).navigate(findNavController())
            else -> return
        }
        // Set only for tab sections, before the swap is launched.
        shownSection = section
        // Runs in the fragment's lifecycleScope, which outlives onDestroyView, unlike the view's
        // scope used in onViewCreated.
        lifecycleScope.launch { ReplaceFragmentJob(this@HomeFragment, tab)() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, on the back stack for example, so the binding is
        // dropped with it.
        binding = null
    }
}
