/*
 * Wraps a cart-item view binding as a RecyclerView view holder rooted at binding.root.
 */
package cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBinding

class CartViewHolder(val binding: CartItemBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
