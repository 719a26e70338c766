/*
 * Shows one kind of row per adapter instance: article header, category, order, article grid card
 * or cart item, chosen by the viewType fixed at construction. The public constructors pick the
 * matching DiffUtil callback. onCreateViewHolder inflates the layout and holder for that kind, and
 * onBindViewHolder casts the item and listener to the matching types, binds them and attaches the
 * handler. Because the adapter's own viewType drives both methods, every row in one adapter uses
 * the same layout.
 */
package pharmacy.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ArticleCartDiffCallback
import app.base.CategoryOrderDiffCallback
import app.categories.ArticleHeaderViewHolder
import app.categories.CategoryViewHolder
import app.databinding.ArticleItemBinding
import app.databinding.ArticleCardBaseBinding
import app.databinding.CartItemBinding
import app.databinding.CategoryBinding
import app.databinding.OrderBinding
import app.orders.OrderViewHolder
import cart.CartViewHolder
import cart.CartViewModel
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R

/**
 * listener is a ClickListener for kinds 0 to 3 and a CartViewModel for cart rows, and the bind
 * step casts it accordingly.
 */
class ItemListAdapter private constructor(
    private val listener: Any,
    private val viewType: Int,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Cart adapter: kind 4 falls outside 0..3, so it takes the cart branch in both bind and
     * create, and the view model serves as the listener.
     */
    constructor(cartViewModel: CartViewModel) : this(cartViewModel, 4, ArticleCartDiffCallback(1))

    // Item kinds: 0 article grid item, 1 category, 2 article header, 3 order, anything else cart
    constructor(listener: ClickListener, viewType: Int) : this(
        listener,
        viewType,
        when (viewType) {
            1 -> CategoryOrderDiffCallback(0)
            // Kind 2, kind 0 and any other kind passed with a ClickListener all use
            // ArticleCartDiffCallback(0).
            2 -> ArticleCartDiffCallback(0)
            3 -> CategoryOrderDiffCallback(1)
            else -> ArticleCartDiffCallback(0)
        }
    )

    /**
     * Branches are tested top to bottom, so the range test catches every kind except 0 to 3 before
     * the numbered cases. For example, kind 4 binds a Cart and kind 0 reaches the ItemViewHolder
     * branch. Items must be of the class each branch casts to, or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            2 -> {
                val headerHolder = holder as ArticleHeaderViewHolder
                val item = getItem(position) as Article
                val clickListener = listener as ClickListener
                headerHolder.binding.article = item
                // A recycled row gets a new item too: rebind all of it.
                headerHolder.binding.invalidateAll()
                headerHolder.binding.executePendingBindings()
                headerHolder.binding.clickHandler = clickListener
            }
            // Needs listener to be a CartViewModel, which the cart constructor supplies.
            !in 0..3 -> {
                val cartHolder = holder as CartViewHolder
                val item = getItem(position) as Cart
                val viewModel = listener as CartViewModel
                cartHolder.binding.cart = item
                cartHolder.binding.invalidateAll()
                cartHolder.binding.executePendingBindings()
                cartHolder.binding.viewModel = viewModel
            }
            3 -> {
                val orderHolder = holder as OrderViewHolder
                val order = getItem(position) as Order
                val clickListener = listener as ClickListener
                orderHolder.binding.order = order
                orderHolder.binding.invalidateAll()
                orderHolder.binding.executePendingBindings()
                orderHolder.binding.clickHandler = clickListener
            }
            1 -> {
                val categoryHolder = holder as CategoryViewHolder
                val category = getItem(position) as Category
                val clickListener = listener as ClickListener
                categoryHolder.binding.category = category
                categoryHolder.binding.invalidateAll()
                categoryHolder.binding.executePendingBindings()
                categoryHolder.binding.handler = clickListener
            }
            // ItemViewHolder.viewType is 0, the article grid card.
            ItemViewHolder.viewType -> {
                val itemHolder = holder as ItemViewHolder
                val article = getItem(position) as Article
                val clickListener = listener as ClickListener
                itemHolder.binding.article = article
                itemHolder.binding.invalidateAll()
                itemHolder.binding.executePendingBindings()
                itemHolder.binding.clickHandler = clickListener
            }
        }
    }

    /**
     * Ignores the viewType parameter and switches on this.viewType, so the holder always matches
     * the kind onBindViewHolder will cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            2 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ArticleItemBinding>(
                    layoutInflater, R.layout.articles_fragment_header,
                    parent, false
                )
                ArticleHeaderViewHolder(binding)
            }
            3 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<OrderBinding>(
                    layoutInflater, R.layout.orders_rv_item,
                    parent, false
                )
                OrderViewHolder(binding)
            }
            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CategoryBinding>(
                    layoutInflater, R.layout.categories_rv_list_item,
                    parent, false
                )
                CategoryViewHolder(binding)
            }
            // Kind 0 inflates the grid card layout for ItemViewHolder, matching the holder cast in
            // onBindViewHolder.
            ItemViewHolder.viewType -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ArticleCardBaseBinding>(
                    layoutInflater, R.layout.category_grid_item,
                    parent, false
                )
                ItemViewHolder(binding)
            }
            else -> {
                // Every kind other than 0 to 3, such as the cart adapter's 4, inflates a cart row.
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CartItemBinding>(
                    layoutInflater, R.layout.cart_item,
                    parent, false
                )
                CartViewHolder(binding)
            }
        }
    }
}
