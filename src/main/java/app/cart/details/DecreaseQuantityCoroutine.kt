package app.cart.details

import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of the detail screen's minus button (ArticleBaseBindingImpl), once the shown quantity has
 * dropped: stores it for [article], whose cart row was [cart]. The caller passes a null
 * [completion], as for a suspend lambda that launch starts.
 */
class DecreaseQuantityCoroutine(
    private val viewModel: DetailViewModel,
    private val article: Article,
    private val cart: Cart,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.decreaseQuantity(article, cart)
    }
}
