package ui

// Colour helpers on ARGB ints
object ColorUtils {
    // The colour with full alpha
    fun opaque(color: Int): Int = color or 0xFF000000.toInt()
}
