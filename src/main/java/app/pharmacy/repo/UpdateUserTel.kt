/*
 * Passes the user's id and tel to dao.insertUser; a null tel throws.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.User

class UpdateUserTel(
    private val repository: PharmacyRepository,
    private val user:User
) {
    suspend operator fun invoke() {
       return repository.dao.insertUser(user.id,user.tel!!)
    }
}
