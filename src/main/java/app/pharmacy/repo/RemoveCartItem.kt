/*
 * Deletes one cart item from the local dao by its id.
 */
package app.pharmacy.repo

class RemoveCartItem(
    private val repository: PharmacyRepository,
    private val cartItemId: Int
) {
    suspend operator fun invoke(){
        return repository.dao.deleteCartItem(cartItemId)
    }
}
