/*
 * Inserts the given cart row through the repository's DAO and returns nothing.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.Cart

class AddToCartContinuation(
     private val repository: PharmacyRepository,
     private val cart: Cart
)
{
    suspend operator fun invoke( ) {
        repository.dao.insertCart(cart = cart)
    }
}
