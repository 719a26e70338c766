package location

import app.dao.UserHolder
import app.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Moves the current user to the view model's [Location.latLng] and stores the new coordinates;
 * launched in the view model's scope (the continuation argument is the launcher's and is not used).
 */
class UpdateLocationBlock(
    private val model: Location,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = UserHolder.currentUser.copy(lat = model.latLng.latitude, lang = model.latLng.longitude)
        UserHolder.currentUser = user
        model.repository.updateUserLocation(user)
    }
}
