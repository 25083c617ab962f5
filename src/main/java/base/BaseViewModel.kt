package base

import androidx.lifecycle.ViewModel

// A view model with a state its screen reads
abstract class BaseViewModel : ViewModel() {
    abstract fun getViewState(): Any

    public override fun onCleared() {}
}
