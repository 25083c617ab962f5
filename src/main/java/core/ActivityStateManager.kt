/*
 * Tracks whether the activity is in the foreground as a StateFlow; the value is false until
 * onResumed is first called, and callers can only read it.
 */
package core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Whether the activity is in the foreground
class ActivityStateManager {
    private val state = MutableStateFlow(false)
    val isResumed: StateFlow<Boolean> get() = state

    fun onPaused() {
        state.value = false
    }

    fun onResumed() {
        state.value = true
    }
}
