package com.dorrofen.android.mypharmacy.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding.UserFormBinding
import app.location.Location
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import e.h_2
import k0.q0_2

class LoginFragment : BaseFragment() {

    /**
     * The view model is resolved on first access, and that happens when it is bound in
     * onCreateView.
     */
    override val viewModel: Location by k3.a_2.G0(1) {
        q0_2.D0(
            this
        ).a(null, Location::class, null)
    }

    private lateinit var binding: UserFormBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        (activity as h_2?)!!.C()?.m(false)
        e0()
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removing all items leaves this screen with no options menu.
        menu.clear()
    }

}
