package app.base

import androidx.navigation.NavDirections

/**
 * A command a view model posts on [BaseViewModel.navigationCommand]; the screen's [BaseFragment]
 * carries it out: [NavigateAction] navigates along the given directions.
 */
sealed class NavigationCommand {
    class NavigateAction(val directions: NavDirections) : NavigationCommand()

    /** Work has started (e.g. an order is being sent); the view model's own state shows it. */
    object Loading : NavigationCommand()
}
