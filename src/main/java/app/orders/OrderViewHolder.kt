package app.orders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderBinding

/**
 * Row of the orders list (ItemListAdapter kind 3, layout orders_rv_item).
 */
class OrderViewHolder(val binding: OrderBinding) : RecyclerView.ViewHolder(binding.root)
