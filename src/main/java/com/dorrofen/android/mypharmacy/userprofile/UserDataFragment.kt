/*
 * Shows the user's data and location. It binds a FormViewModel into the layout and requests the
 * embedded map asynchronously. When the map is ready, it asks the view model to load the location,
 * clears the map, centres the camera on latLng at zoom 16 and adds a marker titled with the
 * your_location string. The FormViewModel comes lazily from Koin and is also returned by
 * getViewModel.
 */
package com.dorrofen.android.mypharmacy.userprofile

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.ProductCardBinding
import org.koin.android.ext.android.get
import app.form.FormViewModel
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * A simple [Fragment] subclass.
 */
class UserDataFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: ProductCardBinding
    override fun getViewModel(): BaseViewModel {
        return formViewModel
    }
    val formViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FormViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fragment_user_data must contain a SupportMapFragment with the id map; otherwise the cast
        // in the next step throws when the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data, container, false)
        binding.product = formViewModel
        binding.lifecycleOwner = this
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // This runs before latLng is read for the camera and the marker.
        formViewModel.loadLocation()
        try {
            googleMap.clear()
        } catch (e: RemoteException) {
            // The binder failure is wrapped in the Maps RuntimeRemoteException, which then
            // propagates out of onMapReady.
            throw RuntimeRemoteException(e)
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(formViewModel.latLng, 16.0f))


        val options = MarkerOptions()
        options.position(formViewModel.latLng)
        options.title(getString(R.string.your_location))
        googleMap.addMarker(options)
    }

}
