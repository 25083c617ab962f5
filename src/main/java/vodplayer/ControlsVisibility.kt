package vodplayer

// Whether the VOD player's controls show
enum class ControlsVisibility { Visible, Gone }
