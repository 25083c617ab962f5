/*
 * Image-loading helpers: quiet closing, bitmap configs chosen by API level, MIME lookup from a
 * URL, a request manager cached per view in a tag, and size resolution for a scale mode.
 */
@file:JvmName("ImageUtils")

package app.image.loader

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.webkit.MimeTypeMap
import com.studioapp.nextv.ryzeenflix.R
import java.io.Closeable
import nm.r_2
import request.RequestManager
import size.ScaleMode
import size.TopAction

/** Closes this, ignoring checked exceptions but rethrowing runtime ones. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

val DEFAULT_CONFIG =
    when {
        // HARDWARE exists only from API 26, so older devices fall back to ARGB_8888.
        SDK_INT >= 26 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }

val SUPPORTED_CONFIGS =
    if (SDK_INT >= 26) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // Drop fragment and query, then take the extension of the last path segment.
    val path = url.substringBefore('#').substringBefore('?')
    // Example: "a/b.png?x=1#t" becomes path "a/b.png" and extension "png"; a last segment without
    // a dot gives an empty extension.
    val extension = path.substringAfterLast('/').substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/** Get the [RequestManager] associated with this view. */
val View.requestManager: RequestManager
    get() {
        var result = getTag(R.id.coil_request_manager) as? RequestManager
        if (result == null) {
            // Double-checked: the tag is read again under the view's lock, so concurrent callers
            // create and register only one manager.
            synchronized(this) {
                result = getTag(R.id.coil_request_manager) as? RequestManager
                if (result == null) {
                    result = RequestManager(this)
                    addOnAttachStateChangeListener(result)
                    setTag(R.id.coil_request_manager, result)
                }
            }
        }
        return result!!
    }

val HTTP_CLIENT = r_2.a_2().d()

fun TopAction.resolveSize(scale: ScaleMode): Int {
    return if (this is TopAction.Fixed) {
        value
    } else {
        when (scale) {
            // A non-fixed size maps to an extreme set by the scale mode: FILL gives Int.MIN_VALUE
            // and FIT gives Int.MAX_VALUE.
            ScaleMode.FILL -> Int.MIN_VALUE
            ScaleMode.FIT -> Int.MAX_VALUE
        }
    }
}
