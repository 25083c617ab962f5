package utils

import java.text.Normalizer

// Text helpers: a name reduced to compare it with others (no accents, no case, no extra spaces)
object TextNormalizer {
    fun normalize(text: String?, keepSpaces: Boolean): String? {
        // NFD splits accented letters so that their marks can be stripped. Example: "  Élan
        // Vital " becomes "elan   vital".
        val plain = Normalizer.normalize(text ?: return null, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase().trim()
        // keepSpaces gives "elan vital"; otherwise "elanvital". A null text gives null.
        return if (keepSpaces) plain.replace(Regex("\\s+"), " ") else plain.replace(Regex("\\s+"), "")
    }
}
