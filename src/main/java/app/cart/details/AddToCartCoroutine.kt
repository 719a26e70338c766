package app.cart.details

import com.dorrofen.android.mypharmacy.data.local.Article
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch body of the detail screen's add button (ArticleBaseBindingImpl): [article] into the cart. The
 * caller passes a null [completion], as for a suspend lambda that launch starts.
 */
class AddToCartCoroutine(
    private val viewModel: DetailViewModel,
    private val article: Article,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addToCart(article)
    }
}
