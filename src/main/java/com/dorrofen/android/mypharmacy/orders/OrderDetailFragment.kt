/*
 * Shows one order's details. It reads the Order from the navigation arguments and binds it,
 * together with an OrderViewModel, to the summary layout. It then lists that view model's
 * cartItems in a CartAdapter. Nothing is parsed here: the list shows whatever cartItems holds when
 * the view is created, and it updates as that LiveData changes.
 */
package com.dorrofen.android.mypharmacy.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.base.BaseViewModel
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.OrderSummaryBinding
import org.koin.android.ext.android.get
import ordering.CartAdapter
import ordering.OrderDetailFragmentArgs
import app.order.OrderViewModel

class OrderDetailFragment : BaseFragment() {
    private lateinit var binding: OrderSummaryBinding
    /**
     * The view model is created from Koin on first access, and getViewModel returns this same
     * instance.
     */
    val orderViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OrderViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders_details, container, false)
        // The `!!` throws if the fragment was started without arguments, so callers must always
        // navigate here with an order argument.
        var order : Order = OrderDetailFragmentArgs.fromBundle(arguments!!).order
        binding.viewModel = orderViewModel
        binding.order = order
        binding.lifecycleOwner = this
        val adapter = CartAdapter()
        orderViewModel.cartItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding.cartRecyclerView.adapter = adapter
        return binding.root


    }

    override fun getViewModel(): BaseViewModel {
        return orderViewModel
    }

}
