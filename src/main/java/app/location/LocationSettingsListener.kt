package app.location

import android.annotation.SuppressLint
import com.dorrofen.android.mypharmacy.login.SelectLocationFragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The device's location settings allow a location fix (checked once the location permission is
 * held): the map of [fragment] shows the user's own position, so they can pick it. [resolve] tells
 * whether this check could still have asked the user to turn location on.
 */
class LocationSettingsListener(
    @Suppress("UNUSED_PARAMETER") resolve: Boolean,
    private val fragment: SelectLocationFragment
) : OnSuccessListener<LocationSettingsResponse> {

    @SuppressLint("MissingPermission")
    override fun onSuccess(response: LocationSettingsResponse?) {
        if (!fragment.isAdded) return
        (fragment.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
            ?.getMapAsync { map -> map.isMyLocationEnabled = true }
    }
}
