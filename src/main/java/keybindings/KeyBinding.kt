package keybindings

import kotlinx.serialization.Serializable

// The live TV actions a remote key can be bound to
enum class KeyAction { ShowGrid, ShowNavigation, ShowBanner, ShowTimeLine, ShowDetails, ChannelUp, ChannelDown, ShowEpg }

// A key of the remote, pressed or held
@Serializable
data class KeyBinding(val keyCode: Int, val longPress: Boolean)
