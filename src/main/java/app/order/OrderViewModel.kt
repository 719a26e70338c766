package app.order

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dao.Result
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Order

/**
 * My orders: the user's orders fetched from the shop ([orders], [isLoading] while fetching), and
 * the order opened from the list: its items ([cartItems]), the user's notes ([notes], shown as
 * [name]) and the shop's notes on it ([orderNotes], shown as [date] on a card that is visible
 * when there are any, [showOrderNotes] = [cardVisible]).
 */
class OrderViewModel(
    @JvmField val repository: PharmacyRepository,
    @JvmField val context: Context
) : BaseViewModel() {

    @JvmField
    val isLoading = MutableLiveData(false)

    @JvmField
    val orders = MutableLiveData<List<Order>>()

    @JvmField
    val cartItems = MutableLiveData<List<Cart>>()

    @JvmField
    val notes = MutableLiveData<String>()

    @JvmField
    val orderNotes = MutableLiveData<String>()

    @JvmField
    val showOrderNotes = MutableLiveData<Boolean>()

    /** Loads the current user's orders from the shop into [orders]; a failure keeps the old list. */
    suspend fun fetchOrders() {
        isLoading.value = true
        try {
            when (val result = repository.getUserOrders()) {
                is Result.Success -> orders.value = result.data.orders
                is Result.Error -> Log.e("OrderViewModel", "getUserOrders: ${result.message}")
            }
        } catch (e: Exception) {
            Log.e("OrderViewModel", "getUserOrders: $e")
        } finally {
            isLoading.value = false
        }
    }
}
