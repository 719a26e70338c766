/*
 * Shows the order layout bound to an injected CartViewModel. The layout reads everything through
 * that view model, and nothing is loaded or observed in this fragment.
 */
package com.dorrofen.android.mypharmacy.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import cart.CartViewModel
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.CheckoutBinding
import org.koin.android.ext.android.inject

class OrderFragment : BaseFragment() {


    /**
     * Resolved through Koin by type, the same way CartFragment gets its CartViewModel. Whether
     * both fragments share one instance depends on the module definition.
     */
    private val viewModel: CartViewModel by inject()

    private  lateinit var binding: CheckoutBinding

    override fun provideViewModel(): BaseViewModel {
        return viewModel

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false)


        binding.setLifecycleOwner(this)

        binding.setViewModel(viewModel)


        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
