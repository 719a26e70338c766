/*
 * A map screen where the user picks a location. It centers the map on the current user's saved
 * coordinates, or on the store location when those match it. Each tap moves a single marker and
 * records the point in lastLocation. onMapReady either enables the my-location layer and checks
 * device location settings, or asks for location permission; a resolvable settings failure opens
 * the system dialog, and its result re-runs the check without resolving.
 */
package com.dorrofen.android.mypharmacy.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import app.dao.UserHolder
import app.databinding.SaveLocationBinding
import app.home.NavigationClickListener
import app.home.bindingadapters.AppConstants
import app.location.Location
import app.location.LocationSettingsListener
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import org.koin.android.ext.android.get

class SelectLocationFragment : BaseFragment(), OnMapReadyCallback {

    /** Read by NavigationClickListener (Java) as the field it is. */
    @JvmField val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (
            this
        ).get<Location>()
    }

    /**
     * viewModel is the Lazy itself, not its value, so this and the binding go through .value; the
     * Koin lookup runs on the first such access.
     */
    override fun getViewModel(): BaseViewModel = viewModel.value

    //region [ VARIABLES ]

    private lateinit var binding: SaveLocationBinding
    private lateinit var map: GoogleMap
    /**
     * Starts at the store location and is replaced in onCreateView when the user has a saved point
     * elsewhere.
     */
    @JvmField var location = AppConstants.storeLocation
    /**
     * Stays at 0,0 until the user taps the map.
     */
    @JvmField var lastLocation = LatLng(0.0, 0.0)
    private val zoomLevel = 15f
    @JvmField var isDefaultLocation = true

    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_location, container, false
        )

        setHasOptionsMenu(true)
        binding.setLocation(viewModel.value)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        binding.saveButton.setOnClickListener(
            NavigationClickListener(
                this@SelectLocationFragment,
                3
            )
        )
        // Only latitude is compared with the store's; a match counts as default, which opens the
        // map on the store with no initial marker.
        UserHolder.currentUser.run {
            isDefaultLocation = lat == AppConstants.storeLocation.latitude
            if (!isDefaultLocation)
                location = LatLng(lat!!, lang!!)
        }
        return binding.root
    }

    companion object {
        private const val FINE_LOCATION_INDEX = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 29 is the request code used in checkLocationSettings. After pausing the calling
            // thread for half a second, the check runs again with resolve false, whatever the
            // dialog's result.
            29 -> {
                Thread.sleep(500)
                checkLocationSettings(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // FINE_LOCATION_INDEX is the fine-location index. Index 1 is coarse, in the order requested in
        // onMapReady, so both results must be present.
        if (grantResults.isNotEmpty() && (grantResults[FINE_LOCATION_INDEX] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // The only permission request is made from onMapReady after map is assigned, so map is
            // set here; unlike onMapReady, this path does not check location settings.
            map.isMyLocationEnabled = true
        }
    }

    @SuppressLint("MissingPermission")
    fun checkLocationSettings(resolve: Boolean) {
        // Settings are checked against one low-power request.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_LOW_POWER
        // Create a list of all LocationRequest instances
        val locationRequests: MutableList<LocationRequest> = ArrayList()
        locationRequests.add(locationRequest)
        val builder = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests)
        builder.setAlwaysShow(false)
        // Success goes to LocationSettingsListener with the resolve flag: onMapReady passes true,
        // and the retry from onActivityResult passes false. Failures that are not resolvable are
        // ignored.
        LocationServices.getSettingsClient(activity!!).checkLocationSettings(builder.build())
            .addOnSuccessListener(LocationSettingsListener(resolve, this))
            .addOnFailureListener { exception ->
                // Let the user turn location on; the result comes back in onActivityResult
                if (exception is ResolvableApiException) {
                    // 29 must match the case in onActivityResult.
                    startIntentSenderForResult(exception.resolution.intentSender, 29, null, 0, 0, 0, null)
                }
            }

    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {

        map = googleMap
        // With fine location granted, the layer is turned on and the settings check runs with
        // resolve true. Otherwise fine and coarse are both requested with code 34, in the order
        // onRequestPermissionsResult reads.
        if (ContextCompat.checkSelfPermission(activity!!.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.isMyLocationEnabled = true
            checkLocationSettings(true)
        } else {
            if (ContextCompat.checkSelfPermission(activity!!.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    34
                )
        }

        // Local, but captured by the click listener, so each tap replaces the one marker on the
        // map.
        var marker: Marker? = null
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel))
        if (!isDefaultLocation)
            // A saved point gets a marker at once; the default store location does not.
            marker = map.addMarker(MarkerOptions().position(location))

        map.setOnMapClickListener { latLng ->
            marker?.remove()
            marker = map.addMarker(MarkerOptions().position(latLng))
            lastLocation = latLng
        }

    }
}
