package app.base

import androidx.navigation.NavDirections

/**
 * A command a view model posts on [BaseViewModel.navigationCommand]; the screen's [BaseFragment]
 * carries it out. [To], [NavigateAction] and [Navigate] are the names callers use for one step:
 * navigate along the given directions.
 */
sealed class NavigationCommand {
    open class To(val directions: NavDirections) : NavigationCommand()
    class NavigateAction(directions: NavDirections) : To(directions)
    class Navigate(directions: NavDirections) : To(directions)

    /** Work has started (e.g. an order is being sent); the view model's own state shows it. */
    object Loading : NavigationCommand()
}
