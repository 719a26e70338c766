package app.base

import androidx.lifecycle.ViewModel
import app.home.bindingadapters.SingleLiveEvent

/**
 * Base of the app's view models: one navigation event per view model, carried out by the screen's
 * [BaseFragment].
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val navigationCommand = SingleLiveEvent<NavigationCommand>()
}
