/*
 * Applies a chosen resize mode to the player by updating the resize action's label, setting the
 * player view's resize mode and rewriting the player view's constraints in the root layout. A
 * plain ExoMode passes its constant straight through and lets the view span its constraints.
 * MatchVideoAspectRatio uses fill mode and locks the view to the video's width:height ratio, sized
 * against the screen. The whole call returns early when the binding is null.
 */
package com.solsanor.iptv.scenes.vod_player

import androidx.constraintlayout.widget.ConstraintSet
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment.ExoModeHolder
import com.solsanor.iptv.utils.screenSize
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.studioapp.nextv.ryzeenflix.R

class ResizeModeUpdater(
    private val fragment: VodPlayerFragment,
    private val mode: ExoModeHolder) : suspend () -> Unit {

    override suspend fun invoke(){
        val binding = fragment.binding ?: return
        // Any ExoMode constant other than the five listed throws an IllegalStateException before
        // the layout is touched.
        binding.resizeAction.binding.text.text = when (mode) {
            is ExoModeHolder.MatchVideoAspectRatio -> "Adaptive (unstable)"
            is ExoModeHolder.ExoMode -> when (mode.mode) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> "Auto"
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> fragment.getString(R.string.fit_width)
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> fragment.getString(R.string.fit_height)
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> fragment.getString(R.string.fill)
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> "zoom"
                else -> error("")
            }
        }
        // Adaptive mode relies on constraints to shape the view, so the view itself just fills
        // that box.
        val exoMode = when (mode) {
            is ExoModeHolder.ExoMode -> mode.mode
            is ExoModeHolder.MatchVideoAspectRatio -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
        val exoView = binding.playerView
        exoView.resizeMode = exoMode
        val rootLayout = binding.root
        // A width and height of 0 mean match-constraint, and a null ratio drops any earlier aspect
        // lock, so the view takes whatever space its constraints give it.
        if(mode is ExoModeHolder.ExoMode){
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            constraintSet.getConstraint(exoView.id).layout.mWidth = 0
            constraintSet.getConstraint(exoView.id).layout.mHeight = 0
            constraintSet.getConstraint(exoView.id).layout.dimensionRatio = null
            constraintSet.applyTo(rootLayout)
        }else if(mode is ExoModeHolder.MatchVideoAspectRatio){
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            val context = rootLayout.context
            val screenSize = context.screenSize
            // With a 1920x1080 screen (ratio 1.78) and a 4:3 video (1.33), the screen is wider, so
            // height becomes match-parent (-1) and the "W" ratio derives the width as 1080 × 4/3 =
            // 1440. A narrower screen takes the else branch, which matches width and derives
            // height.
            val screenRatio = screenSize.width/screenSize.height.toFloat()
            val exoRatio = mode.width.toFloat()/mode.height
            // Keep the video's aspect ratio, filling the screen on the limiting side
            if(screenRatio > exoRatio){
                constraintSet.getConstraint(exoView.id).layout.mHeight = -1
                constraintSet.getConstraint(exoView.id).layout.dimensionRatio =
                        "W, ${mode.width}:${mode.height}"
                constraintSet.getConstraint(exoView.id).layout.mWidth = 0
            }else{
                constraintSet.getConstraint(exoView.id).layout.dimensionRatio =
                        "H, ${mode.width}:${mode.height}"
                constraintSet.getConstraint(exoView.id).layout.mWidth = -1
                constraintSet.getConstraint(exoView.id).layout.mHeight = 0
            }
            constraintSet.applyTo(rootLayout)
        }
    }
}
