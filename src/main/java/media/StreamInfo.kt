package media

import kotlinx.serialization.Serializable

// What the server says of an episode's video stream (its series info, "info.video")
@Serializable
data class StreamInfo(val width: Int? = null, val height: Int? = null, val fps: Float? = null, val codec: String? = null, val profile: String? = null) {
    companion object {
        // The usual name of the picture's size: 4K, 1080p, 720p, SD
        fun displayName(info: StreamInfo): String? = when (val height = info.height ?: return null) {
            in 2000..Int.MAX_VALUE -> "4k"
            in 1000 until 2000 -> "1080p"
            in 700 until 1000 -> "720p"
            else -> if (height > 0) "sd" else null
        }
    }
}
