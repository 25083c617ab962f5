/*
 * Hosts the VOD details screen. When no fragment is in the host container yet, it adds
 * VodDetailsFragment there with fades, then asks the shared view model to load the title named by
 * its arguments. backStackName mirrors the name of the top entry in the child back stack, set in
 * onCreate and after every back-stack change. launchRestartableJobs starts three collectors, and
 * onPause cancels the view model's job.
 */
package app.vod.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentVodDetailsHostBinding
import model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.NavRoute
import navigation.myNavGraphViewModels
import requests.VodDetailsRequest

class VodDetailsHostFragment :
    BaseBindingFragment<FragmentVodDetailsHostBinding>(FragmentVodDetailsHostBinding::inflate),
    FragmentManager.OnBackStackChangedListener {

    // Scoped to the store owner found through the navigation path of VodDetails
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    /**
     * This is null when the child back stack is empty. Otherwise it holds the newest entry's name,
     * which can itself be null.
     */
    val backStackName = MutableStateFlow<String?>(null)

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onCreate, so the fragment stops being notified once
        // it is destroyed.
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.job?.cancel()
    }

    /**
     * Each collector runs in its own coroutine on the Default dispatcher, so one that suspends or
     * runs long does not hold up the other two.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        with(viewModel) {
            scope.launch(Dispatchers.Default) { collectVodDetails(this@VodDetailsHostFragment) }
            scope.launch(Dispatchers.Default) { collectActions(this@VodDetailsHostFragment) }
            scope.launch(Dispatchers.Default) { collectProgress(this@VodDetailsHostFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager restores its fragments after recreation, so this check stops
        // a second VodDetailsFragment from being stacked onto the restored one.
        if (childFragmentManager.findFragmentById(R.id.host) == null)
            childFragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                add(
                    R.id.host,
                    VodDetailsFragment::class.java,
                    null
                )
            }

        with(viewModel) {
            val arguments = readVodArguments()
            load(VodDetailsRequest(arguments.vodId, arguments.type), reload = false)
        }
    }

    fun readVodArguments(): NavRoute.VodDetails =
        with(requireArguments()) {
            // requireArguments throws if no bundle was given. If the "type" key is missing,
            // getSerializable returns null and the cast to Category.Type throws.
            NavRoute.VodDetails(vodId = getLong("vodId"), type = getSerializable("type") as Category.Type, withPlayback = getBoolean("withPlayback"))
        }

    override fun onBackStackChanged() {
        backStackName.value =
            if (childFragmentManager.backStackEntryCount <= 0)
                null
            else
                childFragmentManager
                    .getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
                    .name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is read before the listener is registered because a restored back stack may
        // already hold entries, and the listener fires only on later changes.
        backStackName.value =
            if (childFragmentManager.backStackEntryCount <= 0)
                null
            else
                childFragmentManager
                    .getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
                    .name
        childFragmentManager.addOnBackStackChangedListener(this)
    }
}
