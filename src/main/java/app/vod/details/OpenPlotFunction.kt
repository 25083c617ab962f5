/*
 * Opens the plot screen from the VOD details fragment by replacing the R.id.host container in its
 * parent fragment manager with PlotFragment, fading in both directions.
 */
package app.vod.details

import androidx.fragment.app.FragmentTransaction
import com.studioapp.nextv.ryzeenflix.R

class OpenPlotFunction(private val fragment: VodDetailsFragment) : () -> Unit {
    override fun invoke() {
        val fragmentTransaction: FragmentTransaction =
            fragment.parentFragmentManager.beginTransaction();
        // The back stack entry lets Back pop the plot and return to the details screen.
        fragmentTransaction.addToBackStack("plot");
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
        )
        fragmentTransaction.replace(
            R.id.host,
            PlotFragment::class.java,
            null
        );
        fragmentTransaction.commit();
    }

}
