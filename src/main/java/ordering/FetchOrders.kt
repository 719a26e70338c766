package ordering

import app.order.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the user's orders ([OrderViewModel.fetchOrders]); launched in the view model's scope (the
 * continuation argument is the launcher's and is not used).
 */
class FetchOrders(
    private val viewModel: OrderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchOrders()
}
