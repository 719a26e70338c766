/*
 * Passes the user's id and address to dao.deleteUser; a null address throws.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.User

class UpdateUserAddress(
    private val repository: PharmacyRepository,
    private val user:User
) {
    suspend operator fun invoke() {
        return repository.dao.deleteUser(user.id,user.address!!)
    }
}
