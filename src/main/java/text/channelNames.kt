package text

// A channel's name without the prefix playlists put before it ("FR: ", "|UK| ", "[DE] ")
private val PREFIX = Regex("^\\s*(\\|[^|]*\\||\\[[^]]*]|[A-Za-z0-9]{1,4}\\s*[:|-])\\s*")

fun cleanChannelName(name: String?, removePrefix: Boolean): String? {
    if (name == null || !removePrefix) return name
    return name.replace(PREFIX, "").ifBlank { name }
}

// The first of the texts that is not blank
fun firstNotBlank(vararg texts: String?): String? = texts.firstOrNull { !it.isNullOrBlank() }

// A VOD's title as shown, without the playlist's prefix when asked
fun String?.formatted(removePrefix: Boolean): String? = cleanChannelName(this, removePrefix)
