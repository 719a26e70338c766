/*
 * Empties the cart through the repository's DAO, with no error handling.
 */
package app.pharmacy.repo

class ClearCartContinuation(
     private val repository: PharmacyRepository,
)
{
    suspend operator fun invoke( ) {
        repository.dao.clearCart( )
    }
}
