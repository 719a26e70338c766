/*
 * Lists Cart items in a RecyclerView. DiffUtil compares each submitted list with the last one,
 * first by item id and then by full equality. Each row's data binding gets its Cart and applies it
 * at once.
 */
package ordering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartRowBinding
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/** The items of an order on its detail screen, one `cart_rv_item` row each. */
class CartAdapter : ListAdapter<Cart, CartAdapter.CartRowHolder>(object : DiffUtil.ItemCallback<Cart>() {
    /**
     * A matching id marks the same row, so a changed quantity updates that row in place instead of
     * removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: Cart, newItem: Cart) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Cart, newItem: Cart) = oldItem == newItem
}) {

    class CartRowHolder(val binding: CartRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CartRowHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cart_rv_item, parent, false)
    )

    override fun onBindViewHolder(holder: CartRowHolder, position: Int) {
        holder.binding.setCart(getItem(position))
        /**
         * Applies the binding now, so a recycled row never shows its previous Cart for a frame.
         */
        holder.binding.executePendingBindings()
    }
}
