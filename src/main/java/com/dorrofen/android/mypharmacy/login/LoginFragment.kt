/*
 * A login screen that inflates the login form, binds it to a Location view model fetched from
 * Koin, hides the up arrow and shows no options menu items. The view model is built on first
 * access, and that one instance serves both the binding and the base class.
 */
package com.dorrofen.android.mypharmacy.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import app.databinding.UserFormBinding
import app.location.Location
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.get

class LoginFragment : BaseFragment() {

    /**
     * Renaming the getter avoids a JVM signature clash with the getViewModel override, which
     * returns BaseViewModel.
     */
    @get:JvmName("getLocationViewModel")
    val viewModel: Location by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (
            this
        ).get<Location>()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    private lateinit var binding: UserFormBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(true)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

}
