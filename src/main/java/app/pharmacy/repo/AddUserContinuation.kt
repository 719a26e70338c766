/*
 * Inserts the given user record through the repository's DAO, with no error handling.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.User

class AddUserContinuation(
     private val repository: PharmacyRepository,
     private val user: User
)
{
    suspend operator fun invoke( ) {
        repository.dao.insertUserRecord(user = user)
    }
}
