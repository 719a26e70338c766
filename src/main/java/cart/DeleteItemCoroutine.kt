package cart

import com.dorrofen.android.mypharmacy.data.local.Cart
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of a cart row's delete button (CartItemBindingImpl): [cart] leaves the cart. The caller
 * passes a null [completion], as for a suspend lambda that launch starts.
 */
class DeleteItemCoroutine(
    private val viewModel: CartViewModel,
    private val cart: Cart,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteItem(cart)
    }
}
