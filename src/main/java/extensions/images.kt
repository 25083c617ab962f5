package extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// What to do as an image starts loading, has loaded, or failed
class ImageLoadCallbacks {
    var start: () -> Unit = {}
    var end: () -> Unit = {}
    var error: () -> Unit = {}
    fun onStart(block: () -> Unit) { start = block }
    fun onEnd(block: () -> Unit) { end = block }
    fun onError(block: () -> Unit) { error = block }
}

// Loads the image at the url into the view with Glide, calling back as the load goes
fun ImageView.loadImageFromUrl(url: String?, callbacks: ImageLoadCallbacks.() -> Unit) {
    val on = ImageLoadCallbacks().apply(callbacks)
    on.start()
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            on.error()
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            on.end()
            return false
        }
    }).into(this)
}
