/*
 * Reads every cart row from the DAO and returns them wrapped in a CartDTO inside Result.Success.
 */
package app.pharmacy.repo

import app.dao.CartDTO
import app.dao.Result

class GetCartContinuation(
     private val repository: PharmacyRepository,
)
{
    suspend operator fun invoke( ):Result<CartDTO>{
        return try {
            val carts = repository.dao.getAllCarts()
            Result.Success(CartDTO(carts))
        }catch (ex:Exception){
            // Any exception becomes Result.Error with its message and 0.
            Result.Error(ex.message, 0)
        }
    }
}
