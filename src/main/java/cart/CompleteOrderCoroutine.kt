package cart

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of the order button (CheckoutBindingImpl): sends [order] (the order's JSON text). The
 * caller passes a null [completion], as for a suspend lambda that launch starts.
 */
class CompleteOrderCoroutine(
    private val viewModel: CartViewModel,
    private val order: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.completeOrder(order)
    }
}
