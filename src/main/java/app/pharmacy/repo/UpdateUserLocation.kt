/*
 * Writes the user's lat and lang for its id; either being null throws.
 */
package app.pharmacy.repo

import com.dorrofen.android.mypharmacy.data.local.User

class UpdateUserLocation(
    private val repository: PharmacyRepository,
    private val user:User
) {
    suspend operator fun invoke() {
        return repository.dao.updateLocation(user.id,user.lat!!,user.lang!!)
    }
}
