package app.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The home screen's state its tabs read: whether the tab's content shows
class HomeViewModel : ViewModel() {
    val visible = MutableStateFlow(true)
}
