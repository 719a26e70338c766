package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/**
 * Base of the app's screens: observes the view model's [BaseViewModel.navigationCommand] and
 * navigates along the directions of each command.
 *
 * A screen hands in its view model by overriding one of [getViewModel], [provideViewModel] or
 * [getBaseViewModel] (the names its callers use; each falls back to the next). A Kotlin property
 * named `viewModel` would clash with [getViewModel] on the JVM: such a screen keeps the property
 * under another JVM name and overrides [getViewModel] with it.
 */
abstract class BaseFragment : Fragment() {

    open fun getViewModel(): BaseViewModel = provideViewModel()

    open fun provideViewModel(): BaseViewModel = getBaseViewModel()

    open fun getBaseViewModel(): BaseViewModel =
        throw IllegalStateException("${javaClass.simpleName} provides no view model")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().navigationCommand.observe(viewLifecycleOwner, Observer { command ->
            if (command is NavigationCommand.NavigateAction) {
                findNavController().navigate(command.directions)
            }
        })
    }
}
