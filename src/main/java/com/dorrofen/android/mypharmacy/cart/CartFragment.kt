/*
 * Shows the cart as a vertical list with dividers between rows. The injected CartViewModel is
 * bound to the layout and asked to load the cart. Its cartItems LiveData feeds an ItemListAdapter
 * that is built around the same view model, so each update arrives as a new list submitted to the
 * adapter.
 */
package com.dorrofen.android.mypharmacy.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import app.base.BaseViewModel
import cart.CartViewModel
import pharmacy.ui.ItemListAdapter
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import app.databinding.HomeBinding
import org.koin.android.ext.android.inject

class CartFragment : BaseFragment() {


    companion object {
        const val DEFAULT_POSITION = 0

    }


    private val viewModel: CartViewModel by inject()

    private lateinit var binding: HomeBinding

    override fun provideViewModel(): BaseViewModel {
        return viewModel

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false)


        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        viewModel.getCart()

        val adapter = ItemListAdapter(viewModel)

        // The observer is tied to the view's lifecycle rather than the fragment's, so it is
        // dropped when the view is destroyed and a recreated view does not stack a second
        // observer.
        viewModel.cartItems.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })


        val recyclerView = binding.recyclerView

        recyclerView.setAdapter(adapter)


        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
