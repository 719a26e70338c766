/*
 * Writes the user's name for its id via the dao; a null name throws.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.User

class UpdateUserName(
    private val repository: PharmacyRepository,
    private val user:User
) {
    suspend operator fun invoke() {
        return repository.dao.updateUser(user.id,user.name!!)
    }
}
