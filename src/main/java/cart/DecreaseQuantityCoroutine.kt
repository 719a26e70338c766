package cart

import com.dorrofen.android.mypharmacy.data.local.Cart
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of a cart row's minus button (CartItemBindingImpl): one less of [cart]. The caller passes
 * a null [completion], as for a suspend lambda that launch starts.
 */
class DecreaseQuantityCoroutine(
    private val viewModel: CartViewModel,
    private val cart: Cart,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.decreaseQuantity(cart)
    }
}
