package cart

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pharmacy.repo.PharmacyRepository
import app.base.BaseViewModel
import com.dorrofen.android.mypharmacy.data.local.Cart
import app.dao.CartDTO
import app.dao.Result
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * This class is responsible for loading the list of items in the [Cart] and for
 * the actions that mutate the [Cart] list.
 */
class CartViewModel(
    private val repository: PharmacyRepository,
    @JvmField
    val context: Context
) : BaseViewModel() {

    @JvmField
    val cartItems = MutableLiveData<List<Cart>>()

    @JvmField
    val isEmpty = MutableLiveData<Boolean>()

    @JvmField
    val totalText = MutableLiveData<String>()

    @JvmField
    val hasItems = MutableLiveData<Boolean>()

    @JvmField
    val isLoading=MutableLiveData<Boolean>()
    // The order's notes, as the order screen's binding (CheckoutBindingImpl) reads and writes them.
    @JvmField
    var notes: String = ""





    private fun formatTotal(): String {
        // Throws if called before cartItems is set; getCart sets it first.
        val list = cartItems.value!!
        var total = 0.0
        // No total is computed while any item has a zero price.
        val isWrong = list.any { it.price == 0.0 }
        // With a zero price the total stays 0.0 and hasItems keeps its old value.
        if (!isWrong) {
            hasItems.value = list.size != 0
            list.forEach {
                // A null price or quantity throws here. Example: 12.5 × 2 plus 3.0 × 1 gives 28.0.
                total += it.price!! * it.quantity!!
            }
        }
        return "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a: $total \u062c\u0646\u064a\u0629"
    }

    fun getCart() {
        viewModelScope.launch {

            try {
                // Any result other than Result.Success fails this cast; the exception is only
                // logged and the LiveData keep their old values.
                val response = repository.getCart() as Result.Success<CartDTO>
                cartItems.value = response.data.cart
                isEmpty.value = cartItems.value!!.size == 0
                totalText.value = formatTotal()
            } catch (e: Exception) {
                Log.e("CartViewModel", e.message.toString())
            }
        }
    }

    /**
     * This method submits the order through [repository.completeOrder] and shows whether
     * it was submitted. On success the cart is cleared and loaded again.
     */
    fun completeOrder(orderDetails: String) {
        viewModelScope.launch {
            val result = repository.completeOrder(orderDetails)
            // Only this exact reply counts as success; any other text shows the failure message.
            if (result != "Order Submitted") {
                Toast.makeText(
                    context,
                    context.getText(R.string.order_failed),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                repository.clearCart()
                // getCart only launches the reload, so this method doesn't wait for it.
                getCart()
                Toast.makeText(
                    context,
                    context.getText(R.string.order_submitted),
                    Toast.LENGTH_SHORT
                ).show()

            }
            // Reset on both outcomes.
            isLoading.value = false
        }
    }

    /**
     * this method responsible of decrease the [quantity] property of a specific [Cart] item
     * from the [Cart] list.
     */
    fun decreaseQuantity(cart: Cart) = runBlocking {

        // There is no lower bound: quantity 1 is stored as 0.
        repository.updateQuantityInCart(changeQuantity(cart, false))
        getCart()
    }

    /**
     * this method responsible of deleting an item from [Cart] with all its data.
     */
    fun deleteItem(item: Cart) = runBlocking {
        // A null id throws before anything is removed.
        repository.removeCartItem(item.id!!)
        getCart()
    }

    /**
     * this method add 1 to the [Cart] quantity
     */
    fun increaseQuantity(cart: Cart) = runBlocking {
        repository.updateQuantityInCart(changeQuantity(cart, true))
        getCart()
    }

    companion object {

        /**
         * This function increments or decrements the quantity of a [Cart]
         * based on [increase] flag. A null quantity stays null.
         * @param oldItem [Cart]
         * @param increase[Boolean]
         * @return new [Cart] object with new [Cart.quantity].
         */
        private fun changeQuantity(oldItem: Cart, increase: Boolean): Cart {
            val newQuantity: Int? =
                if (increase) {
                    oldItem.quantity?.plus(1)
                } else {
                    oldItem.quantity?.minus(1)
                }

            // A new Cart; oldItem itself is not modified.
            return Cart(
                id = oldItem.id,
                name = oldItem.name,
                price = oldItem.price,
                quantity = newQuantity,
                imgUrl = oldItem.imgUrl,
                seller = oldItem.seller
            )
        }
    }

}
