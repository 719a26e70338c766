/*
 * Fronts the pharmacy DAO and the remote articles API, and most methods delegate to a
 * per-operation class that reaches back through the public dao. The network methods fetch from the
 * API, parse the reply with ApiClient.parseArticles and pass the parsed result to UpdateData on
 * the IO dispatcher. Their failures are logged and swallowed, and a fallback string is returned
 * where a value is needed.
 */
package app.pharmacy.repo

import android.util.Log
import app.articles.ApiClient
import app.dao.PharmacyDataDao
import app.dao.UserHolder
import app.home.bindingadapters.AppConstants
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PharmacyRepository(val dao: PharmacyDataDao) {

    // Each method runs the class of this package that holds its body.
    suspend fun getData() = GetDataContinuation(this)()

    suspend fun doSearch(query: String) = DoSearchContinuation(this, query)()

    suspend fun getCart() = GetCartContinuation(this)()

    suspend fun addToCart(cart: Cart) = AddToCartContinuation(this, cart)()

    suspend fun clearCart() = ClearCartContinuation(this)()

    suspend fun removeCartItem(id: Int) = RemoveCartItem(this, id)()

    suspend fun getSingleData(code: String) = GetSingleData(code, this)()

    suspend fun getMultipleData(ids: List<String>, localOnly: Boolean) = GetMultipleData(ids, localOnly, this)()

    suspend fun getUserOrders() = GetUserOrders(this)()

    suspend fun addUser(user: User) = AddUserContinuation(this, user)()

    suspend fun updateUserName(user: User) = UpdateUserName(this, user)()

    suspend fun updateUserTel(user: User) = UpdateUserTel(this, user)()

    suspend fun updateUserAddress(user: User) = UpdateUserAddress(this, user)()

    suspend fun updateUserLocation(user: User) = UpdateUserLocation(this, user)()

    /**
     * Sends the order with the current user's tel and the push token. On any failure, including a
     * null tel tripping !!, it logs the error and returns the fixed text "completeOrder Error" in
     * place of the server reply.
     */
    suspend fun completeOrder(orderDetails:String):String{
        return try {
            ApiClient.getArticlesApiService().placeOrder(
                appName = "demostore",
                orderDetails = orderDetails,
                token = AppConstants.pushToken,
                user = UserHolder.currentUser.tel!!
            )
        }catch (e:Exception){
            Log.e("Repository", "completeOrder Error"+e)
            "completeOrder Error"
        }
    }

    /**
     * Errors are only logged, so callers cannot tell a failed refresh from a successful one.
     */
    suspend fun fetchNewData(type:String)  {

        try {
            val res = ApiClient.getArticlesApiService().getData("demostore", type)
            val result = ApiClient.parseArticles(JSONObject(res))

            withContext(Dispatchers.IO) {
                UpdateData(this@PharmacyRepository, result)()
            }

        }catch (e:Exception){

            Log.e("Repository", "fetchData Error"+e)
        }
    }

    /**
     * Stores the parsed articles, then returns the response's "data" object as JSON text, or ""
     * after any error.
     */
    suspend fun getBasicData():String  {

        try {
            val res = ApiClient.getArticlesApiService().getAppData("demostore" )
            val json = JSONObject(res)

            val result = ApiClient.parseArticles(json)

            withContext(Dispatchers.IO) {
                UpdateData(this@PharmacyRepository, result)()
            }

            return json.getJSONObject("data").toString()

        }catch (e:Exception){

            Log.e("Repository", "fetchData Error"+e)
        }
        return ""
    }


    suspend fun updateQuantityInCart(
        cart: Cart
    ) = withContext(Dispatchers.IO) {
        // If id or quantity is null, !! throws to the caller, because nothing here catches it.
        dao.updateCartQuantity(cart.id!!, cart.quantity!!)
    }
}
