/*
 * Writes info-level lines to the Android log under the given tag.
 */
package core

import android.util.Log

object AppLog {
    const val MAIN = "MAIN"

    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
