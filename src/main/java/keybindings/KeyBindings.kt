package keybindings

// What a remote key does on the live TV screen, set on the live TV interface page
enum class KeyAction { ShowGrid, ShowNavigation, ShowBanner, ShowTimeLine, ShowDetails, ChannelUp, ChannelDown, ShowEpg }

// A remote key, pressed briefly or held
data class KeyBinding(val keyCode: Int, val isLongClick: Boolean)

// The key bound to each action (none: the action has no key)
data class KeyBindings(val bindings: Map<KeyAction, KeyBinding?>) {
    operator fun get(action: KeyAction): KeyBinding? = bindings[action]

    fun with(action: KeyAction, binding: KeyBinding?) = KeyBindings(bindings + (action to binding))
}
