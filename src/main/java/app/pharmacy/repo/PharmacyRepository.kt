package app.pharmacy.repo

import android.util.Log
import app.articles.ApiClient
import app.articles.ArticlesParser
import app.dao.PharmacyDataDao
import app.dao.UserHolder
import app.home.bindingadapters.AppConstants
import com.dorrofen.android.mypharmacy.data.local.Cart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PharmacyRepository(val database: PharmacyDataDao) {

    /**
     * Any exception, including a null phone number on the current user, becomes the literal string
     * "completeOrder Error" instead of propagating.
     */
    suspend fun completeOrder(info:String):String{
        return try {
            ApiClient.getArticlesApiService().placeOrder(
                userName = "demostore",
                info = info,
                r = AppConstants.lastUrl,
                phone = UserHolder.currentUser.tel!!
            )
        }catch (e:Exception){
            Log.e("Repository", "completeOrder Error"+e)
            "completeOrder Error"
        }
    }

    /**
     * Failures are only logged. If fetching or parsing fails, UpdateData never runs and local
     * tables stay as they were.
     */
    suspend fun fetchNewData(type:String)  {

        try {
            val res = ApiClient.getArticlesApiService().getData("demostore", type)
            val result = ArticlesParser.parseArticles(JSONObject(res))

            // Only the local table update is moved onto Dispatchers.IO.
            withContext(Dispatchers.IO) {
                UpdateData(this@PharmacyRepository, result)()
            }

        }catch (e:Exception){

            Log.e("Repository", "fetchData Error"+e)
        }
    }

    /**
     * Returns the response's "data" object as JSON text, or "" on any failure.
     */
    suspend fun getBasicData():String  {

        try {
            val res = ApiClient.getArticlesApiService().getAppData("demostore" )
            val jo = JSONObject(res)

            val result = ArticlesParser.parseArticles(jo)

            withContext(Dispatchers.IO) {
                UpdateData(this@PharmacyRepository, result)()
            }

            // Tables are already updated here, so a missing "data" key still returns "" after the
            // write.
            return jo.getJSONObject("data").toString()

        }catch (e:Exception){

            Log.e("Repository", "fetchData Error"+e)
        }
        return ""
    }


    /**
     * A null cart id or quantity throws here, and nothing catches it.
     */
    suspend fun updateQuantityInCart(
        cart: Cart
    ) = withContext(Dispatchers.IO) {
        database.updateCartQuantity(cart.id!!, cart.quantity!!)
    }
}
