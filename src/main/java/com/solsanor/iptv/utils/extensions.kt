/*
 * Extension helpers used across the app for profile colors and names, stepping through a series'
 * episodes, media kind and progress lookups, usable screen size, toasts and dispatcher switches.
 * Dependencies such as preferences, the Android context and the series resolver come from the
 * Kodein container on every call rather than being passed in. getNext and hasNext each resolve the
 * series again and sort it the same way, by order and then number, so they agree on the episode
 * sequence.
 */
package com.solsanor.iptv.utils

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.resolvers.SeriesResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Category
import model.Profile
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.SeriesItem
import org.kodein.di.instance
import preferences.LiveTvPreferences

// Picks a color for this profile from the mdcolor_200 palette.
fun Profile.profileColor(): Long {
    val preferences: LiveTvPreferences by injection.di.instance()
    val context: Context by injection.di.instance()
    val colorArray = context.resources.obtainTypedArray(R.array.mdcolor_200)
    // Every palette entry is copied into a list before recycle, because the TypedArray must not be
    // read afterwards; an entry that is not a color yields 0.
    val colors = (0 until colorArray.length()).map { colorArray.getColor(it, 0) }
    colorArray.recycle()
    return preferences.colorFor(this, colors)
}

/**
 * With no else branch, this when compiles only while MovieItem and SeriesItem cover every
 * MediaItem subtype.
 */
fun MediaItem.contentKind(): Category.Type = when (this) {
    is MovieItem -> Category.Type.Movies
    is SeriesItem -> Category.Type.Series
}

// For a series, the progress of the episode with the latest one is used.
fun MediaItem.progressDuration() = when (this) {
    is MovieItem -> progress?.duration
    is SeriesItem -> episodes.maxByOrNull { it.progress?.duration?.inWholeMilliseconds ?: 0L }?.progress?.duration
}

// Returns the first episode when this one is not part of its series.
suspend fun Episode.getNext(): Episode {
    val resolver: SeriesResolver by injection.di.instance()
    val list = resolver.resolve(seriesId, false).episodes
            .sortedWith(compareBy<Episode> { it.order }.thenBy { it.number })
    return list[list.indexOfFirst { e -> e.id == id } + 1]
}

suspend fun Episode.hasNext(): Boolean {
    val resolver: SeriesResolver by injection.di.instance()
    val list = resolver.resolve(seriesId, false).episodes
            .sortedWith(compareBy<Episode> { it.order }.thenBy { it.number })
    val currentIndex = list.indexOfFirst { it.id == id }
    if (currentIndex == -1) return false
    // True only when an episode follows: with five episodes, index 3 gives 4 > 3, true, while
    // index 4 gives false.
    return (list.size - 1) > currentIndex
}

// Usable window size without navigation bars and display cutouts.
val Context.screenSize: Size
    get() {
        val windowManager = ContextCompat.getSystemService(this, WindowManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            // Ignoring visibility means hidden navigation bars are still subtracted; for example,
            // 1080x2400 bounds with a 126 px bottom bar give 1080x2274.
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val bounds = metrics.bounds
            return Size(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
        } else {
            val display = windowManager.defaultDisplay
            val size = Point()
            @Suppress("DEPRECATION")
            display.getSize(size)
            return Size(size.x, size.y)
        }
    }

/**
 * A null or blank name falls back to the id, so id 3 with name "  " gives "PROFILE 3".
 */
val Profile.displayName get() = (this.name?.ifBlank { null } ?: "Profile $id").uppercase()

fun Context.showToast(message: () -> CharSequence) {
    // The message lambda runs only here, once per toast.
    Toast.makeText(this, message(), Toast.LENGTH_LONG).show()
}

/**
 * Main.immediate skips the redispatch when the caller is already on the main thread.
 */
suspend fun <T> main(block: suspend () -> T): T = withContext(Dispatchers.Main.immediate) { block() }
suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

fun Context.display(message: notifications.ShowMessage) = showToast { message.text }

// A server's address as the settings show it: without its scheme and trailing slash
fun formatUrl(url: String): String = url.substringAfter("://").trimEnd('/')
