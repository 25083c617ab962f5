/*
 * Thin wrappers over android.util.Log; errors are all logged under the tag Logger.
 */
package common

import android.util.Log

// The app's debug log
object Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e("Logger", message, throwable)
    }
}
