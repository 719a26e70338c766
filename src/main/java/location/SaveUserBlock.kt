package location

import app.location.Location
import com.dorrofen.android.mypharmacy.data.local.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores a newly registered [user] through the view model's repository; launched in the view
 * model's scope (the continuation argument is the launcher's and is not used).
 */
class SaveUserBlock(
    private val model: Location,
    private val user: User,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.addUser(user)
    }
}
