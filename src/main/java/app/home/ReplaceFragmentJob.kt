/*
 * Swaps the fragment shown in HomeFragment's own container for a new instance of fragmentType.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solsanor.iptv.scenes.tabs.HomeFragment
import com.studioapp.nextv.ryzeenflix.R
import kotlin.reflect.KClass

class ReplaceFragmentJob(
    val fragment: HomeFragment,
    val fragmentType: KClass<out Fragment>
) {

    suspend operator fun invoke() {
        // childFragmentManager keeps the swap nested inside HomeFragment.
        val transaction = fragment.childFragmentManager.beginTransaction()
        // The manager creates the fragment from its class with empty arguments.
        transaction.replace(R.id.fragmentContainer, fragmentType.java, Bundle(0))
        transaction.commit()
    }
}
