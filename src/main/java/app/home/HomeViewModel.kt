package app.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Whether the side menu is open, i.e. holds the focus; HomeFocusState(true) hands it the focus
data class HomeFocusState(val menuOpened: Boolean)

data class HomeUiState(val focus: HomeFocusState)

// The home screen's state its tabs read; HomeFragment keeps it in step with the menu's focus
class HomeViewModel : ViewModel() {
    /**
     * Starts with the menu open, so tabs keep their groups hidden until it closes.
     */
    val uiState = MutableStateFlow(HomeUiState(HomeFocusState(true)))
    /**
     * distinctUntilChanged stops other uiState changes from re-emitting the same menu state.
     */
    val menuOpened: Flow<Boolean> = uiState.map { it.focus.menuOpened }.distinctUntilChanged()
    // Whether a tab's groups may show: the menu is closed
    val visible: Flow<Boolean> = menuOpened.map { !it }
}
