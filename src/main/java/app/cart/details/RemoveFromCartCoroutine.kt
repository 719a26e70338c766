package app.cart.details

import com.dorrofen.android.mypharmacy.data.local.Cart
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of the detail screen's remove button (ArticleBaseBindingImpl): [cart] leaves the cart. The
 * caller passes a null [completion], as for a suspend lambda that launch starts.
 */
class RemoveFromCartCoroutine(
    private val viewModel: DetailViewModel,
    private val cart: Cart,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeFromCart(cart)
    }
}
