package ui

// Colour constants of the cards
object ColorMath {
    // The dark overlay an unfocused card is drawn with
    const val overlay: Int = 0x33202020
}
