/*
 * A suspend function object that fades the fragment's blurredBg view to fully opaque when visible
 * is true, or to transparent otherwise. It starts the animation and returns without waiting for it
 * to finish.
 */
package app.vod.details

import android.view.View
import com.studioapp.nextv.ryzeenflix.R

class BlurFadeCoroutine(
    private val fragment: VodDetailsHostFragment,
    private val visible: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.requireView().findViewById<View>(R.id.blurredBg)!!.animate()
            .alpha(
                if (visible)
                    1f
                else
                    0f
            ).start()
    }
}
