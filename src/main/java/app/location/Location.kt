package app.location

import android.content.Context
import app.base.BaseViewModel
import app.home.bindingadapters.AppConstants
import app.pharmacy.repo.PharmacyRepository
import com.google.android.gms.maps.model.LatLng

/**
 * The user's details while registering: name, phone and address typed on the login screen (the
 * binding writes them in), and the location picked on the map. Empty text means not filled in.
 * Saving (SelectLocationFragment's save button, NavigationClickListener mode 3) runs
 * [location.SaveUserBlock] or [location.UpdateLocationBlock] with [repository].
 */
class Location(
    @JvmField val repository: PharmacyRepository,
    @JvmField val context: Context
) : BaseViewModel() {

    @JvmField
    var name: String = ""

    @JvmField
    var tel: String = ""

    @JvmField
    var address: String = ""

    @JvmField
    var latLng: LatLng = AppConstants.storeLocation
}
