package app.form

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.base.BaseViewModel
import app.base.NavigationCommand
import app.dao.UserHolder
import app.home.bindingadapters.AppConstants
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.android.gms.maps.model.LatLng

/**
 * The profile: the current user's name ([title]), phone ([detail]) and address ([subtitle]) cards,
 * shown while a user is registered ([visible]), and their location ([latLng]). One field at a time
 * is edited: [selectOption] picks it (0 name, 1 phone, 2 address) and opens the edit screen with
 * its text in [enteredText]; [submit] stores the edited text.
 */
class FormViewModel(
    @JvmField val repository: PharmacyRepository,
    @JvmField val context: Context
) : BaseViewModel() {

    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val detail = MutableLiveData<String>()

    @JvmField
    val subtitle = MutableLiveData<String>()

    @JvmField
    val visible = MutableLiveData<Boolean>()

    @JvmField
    var latLng: LatLng = AppConstants.storeLocation

    @JvmField
    var enteredText: String? = ""

    private var option = 0

    init {
        loadLocation()
    }

    /** Reads the current user into the cards and [latLng]. */
    fun loadLocation() {
        val user = UserHolder.currentUser
        title.value = user.name
        detail.value = user.tel
        subtitle.value = user.address
        visible.value = user.id != "NULL"
        latLng = LatLng(user.lat ?: AppConstants.storeLocation.latitude, user.lang ?: AppConstants.storeLocation.longitude)
    }

    fun selectOption(option: Int) {
        this.option = option
        enteredText = getInitialText()
        navigationCommand.value = NavigationCommand.NavigateAction(ActionOnlyNavDirections(R.id.actionEditUser))
    }

    /** The stored value of the field being edited. */
    fun getInitialText(): String? = UserHolder.currentUser.run {
        when (option) {
            0 -> name
            1 -> tel
            else -> address
        }
    }

    /** Stores [enteredText] as the chosen field of the current user, then refreshes the cards. */
    suspend fun submit() {
        val text = enteredText ?: return
        val user = UserHolder.currentUser.run {
            when (option) {
                0 -> copy(name = text)
                1 -> copy(tel = text)
                else -> copy(address = text)
            }
        }
        when (option) {
            0 -> repository.updateUserName(user)
            1 -> repository.updateUserTel(user)
            else -> repository.updateUserAddress(user)
        }
        UserHolder.currentUser = user
        loadLocation()
    }
}
