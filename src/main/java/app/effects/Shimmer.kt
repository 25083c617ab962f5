/*
 * Adds a moving diagonal highlight over the content. An infinite transition moves progress
 * linearly from -0.5 to 1.5 every 1200 ms, and each frame draws the band at that fraction of the
 * width.
 */
package app.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// The loading skeleton's shimmer: a light band sweeping over the content, left to right, again and again
fun Modifier.shimmerEffect(): Modifier = composed {
    // The range goes past 0..1 so the band starts and ends off the view: at 1000 px wide its
    // centre runs from -500 to 1500.
    val progress by rememberInfiniteTransition(label = "shimmer")
        .animateFloat(-0.5f, 1.5f, infiniteRepeatable(tween(1200, easing = LinearEasing)), label = "shimmer")
    drawWithContent {
        drawContent()
        val x = size.width * progress
        // The band runs from x-300 to x+300 along a diagonal and is brightest, at 15% white, in
        // the middle.
        drawRect(Brush.linearGradient(listOf(Color.Transparent, Color.White.copy(alpha = 0.15f), Color.Transparent), Offset(x - 300f, 0f), Offset(x + 300f, size.height)))
    }
}
