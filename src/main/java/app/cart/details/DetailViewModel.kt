/*
 * Keeps the detail screen's quantity counter and in-cart flag in step with the stored cart.
 * getCart loads the cart from the repository into a local list and, if the article is there,
 * adopts its stored quantity. addToCart, increaseQuantity, decreaseQuantity and removeFromCart
 * write through the repository and then mirror the change in that list. isInCart checks the list
 * and publishes its answer to inCart, so each cart check also refreshes the view's flag.
 */
package app.cart.details

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dao.CartDTO
import app.dao.Result
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailViewModel(
    private val repository: PharmacyRepository, private val context: Context
):
    BaseViewModel() {
    //---------------------------------------Variables entre Controller and View----------------------------------------
    @JvmField
    var quantity = 1

    @JvmField
    val quantityText = MutableLiveData<String>()
    /**
     * Replaced in getCart; empty until then, so an item counts as not in the cart.
     */
    private var cartList:MutableList<Cart> = mutableListOf()
    @JvmField
    val inCart = MutableLiveData<Boolean>()

    init {
        quantityText.value = quantity.toString()
    }

    /**
     * Builds a row from the article's fields plus the current quantity, so calls made at different
     * quantities give different rows.
     */
    private fun toCart(article: Article):Cart{
        return Cart(
            article.itemId,
            article.title,
            article.offerPrice,
            quantity,
            article.imgUrl,
            article.seller
        )
    }

    fun increaseQuantity(article: Article){
        // Built before the increment, so it keeps the old quantity; updatedCart below carries
        // the new one.
        val cart:Cart=toCart(article)

        quantity += 1
        quantityText.value = quantity.toString()

        if(isInCart(cart)) { //existing item in cart
            viewModelScope.launch {
                val updatedCart = toCart(article)
                repository.updateQuantityInCart(updatedCart)
                // Swaps the old-quantity row for the new one, so later isInCart checks on the new
                // row succeed.
                cartList.remove(cart)
                cartList.add(updatedCart)
            }
        }
    }

    fun addToCart(article: Article){
        viewModelScope.launch {
            val cart:Cart=toCart(article)

            // A listed item goes through increaseQuantity, which bumps the count instead of adding
            // a second row.
            if(isInCart(cart)) { //existing item in cart
                increaseQuantity(article)
            }else{
                withContext(Dispatchers.IO){
                    repository.addToCart(cart) }
                // Added to the local list first, so the following isInCart call sets inCart to
                // true.
                cartList.add(cart)
                isInCart(cart)
                Toast.makeText(context, context.getText(R.string.addedToCart), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun decreaseQuantity(article: Article, item:Cart){
        viewModelScope.launch {
            val updatedCart = toCart(article)
            repository.updateQuantityInCart(updatedCart)
            // The passed item is dropped from the local list and replaced by the freshly built
            // row.
            cartList.remove(item)
            cartList.add(updatedCart)
        }
    }

    fun removeFromCart(cartItem: Cart){
        viewModelScope.launch {
            // Throws if the row has no id, ending the coroutine before anything is removed.
            val id = cartItem.id!!

            withContext(Dispatchers.IO){ repository.removeCartItem(id) }
            cartList.remove(cartItem)
            isInCart(cartItem)
        }
    }

    fun getCart(article: Article){
        viewModelScope.launch{
            try{
                val response = withContext(Dispatchers.IO){ repository.getCart() }
                // The cast throws for any result other than Result.Success; the catch below logs
                // it and leaves cartList, quantity and inCart unchanged.
                cartList=(response as Result.Success<CartDTO>).data.cart.toMutableList()
                val itemCart=cartList.firstOrNull{it.id == article.itemId}
                // When the article is not in the cart, quantity and inCart are left as they were.
                if(itemCart!=null) {
                    quantity=itemCart.quantity!!
                    isInCart(itemCart)
                    quantityText.value = quantity.toString()
                }
            }catch (ex: Exception){
                Log.e("DetailViewModel", "Message: ${ex.message}")
            }
        }
    }

    /**
     * Null counts as absent; the answer is both returned and posted to inCart.
     */
    fun isInCart(cartItem: Cart?): Boolean{
        if(cartItem==null){
            inCart.value = false
            return false
        }else if(cartList.contains(cartItem)) {
            inCart.value = true
            return true
        }
        inCart.value = false
        return false
    }

    companion object {
        /** The cart row [viewModel] would store for [article] (the binding calls it statically). */
        @JvmStatic
        fun toCart(viewModel: DetailViewModel, article: Article): Cart = viewModel.toCart(article)
    }
}
