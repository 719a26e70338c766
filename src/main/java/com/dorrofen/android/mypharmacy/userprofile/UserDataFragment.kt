package com.dorrofen.android.mypharmacy.userprofile

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import base.BaseViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.ProductCardBinding
import k0.q0_2
import profile.FormViewModel
import t3.o8_2
import x3.a_2
import x3.c_2
import z3.b_2

/**
 * A simple [Fragment] subclass.
 */
class UserDataFragment : BaseFragment(), c_2 {

    private lateinit var binding: ProductCardBinding
    override fun getViewModel(): BaseViewModel {
        return formViewModel
    }
    val formViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { q0_2.D0(this).a(null, FormViewModel::class, null) as FormViewModel }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data, container, false)
        binding.product = formViewModel
        // Needed so LiveData values in the layout refresh while the view is alive.
        binding.lifecycleOwner = this
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        return binding.root
    }

    override fun e(googleMap: a_2) {
        // latLng is read only after loadLocation() has been called.
        formViewModel.loadLocation()
        try {
            googleMap.a.clear()
        } catch (e: RemoteException) {
            // A RemoteException is rethrown wrapped rather than ignored, so a failed clear stops
            // this method before anything is drawn.
            throw o8_2(e)
        }
        googleMap.b(o5.a_2.f0(formViewModel.latLng, 16.0f))


        val options = b_2()
        // The marker uses the same latLng passed above.
        options.e(formViewModel.latLng)
        options.b = getString(R.string.your_location)
        googleMap.a(options)
    }

}
