/*
 * Lists the user's orders and opens one when it is tapped. If the current user's id is the string
 * "NULL", it posts navigation to login; otherwise it launches FetchOrders in the view model's
 * scope to fill orders, which the adapter observes. A tap parses the order's JSON details into
 * cart items and notes, stores them on OrderViewModel, and then requests the detail screen. The
 * detail screen reads those values back from the OrderViewModel it gets from Koin.
 */
package com.dorrofen.android.mypharmacy.orders

import pharmacy.ui.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pharmacy.ui.ClickListener
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.BaseFragment
import app.base.NavigationCommand
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.ListLoadingBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.json.JSONObject
import ordering.ActionOrdersToOrderDetail
import ordering.FetchOrders
import app.order.OrderViewModel
import androidx.lifecycle.viewModelScope
import app.dao.UserHolder

class OrdersFragment : BaseFragment() {


    private lateinit var binding: ListLoadingBinding
    val orderViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OrderViewModel>() }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders,container,false)

        binding.viewModel = orderViewModel
        binding.lifecycleOwner = this

        // The login redirect is posted as a NavigationCommand rather than performed directly. The
        // adapter setup below still runs in both branches.
        if(UserHolder.currentUser.id == "NULL") orderViewModel.navigationCommand.value = NavigationCommand.NavigateAction(ActionOnlyNavDirections(R.id.actionOrdersToLogin))
        else orderViewModel.viewModelScope.launch(block = FetchOrders(orderViewModel, null))

        val adapter = ItemListAdapter(ClickListener {
            val order = it as Order
            // The order keeps its cart and notes as a JSON document
            val json = JSONObject(order.details)
            // getJSONArray and the getters below throw JSONException if a key is missing or its
            // value can't be read as that type. Every cart entry therefore needs all seven fields.
            val cartArray = json.getJSONArray("cart")
            var cartItems: List<Cart> = emptyList()
            for (i in 0 until cartArray.length()) {
                val item = cartArray.get(i) as JSONObject
                // Each pass builds a new list with the item appended, which keeps array order: a
                // two-entry cart array yields a two-element list.
                cartItems = cartItems + Cart(item.getInt("id"), item.getString("name"),
                    item.getDouble("price"), item.getInt("quantity"),
                    item.getString("imgUrl"), item.getString("seller"),
                    item.getBoolean("availability"))
            }
            // These values are set before the navigation request, so they are already in place
            // when the detail screen opens.
            orderViewModel.cartItems.value = cartItems
            orderViewModel.notes.value = json.getString("notes")
            orderViewModel.orderNotes.value = json.getString("order_notes")
            orderViewModel.showOrderNotes.value = orderViewModel.orderNotes.value != ""
            orderViewModel.navigationCommand.value = NavigationCommand.NavigateAction(ActionOrdersToOrderDetail(order))}, 3)

        orderViewModel.orders.observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding.list.adapter= adapter

        binding.list.addItemDecoration(DividerItemDecoration(binding.list.context, DividerItemDecoration.VERTICAL))
        return binding.root
    }

    override fun getViewModel(): OrderViewModel {
        return orderViewModel
    }
}
