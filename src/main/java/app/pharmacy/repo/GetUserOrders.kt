/*
 * Downloads the current user's orders, stores them in the dao and returns every stored order as an
 * OrderDTO.
 */
package app.pharmacy.repo

import app.articles.ArticlesApiHolder
import app.dao.OrderDTO
import app.dao.Result
import app.dao.UserHolder
import com.dorrofen.android.mypharmacy.data.local.Order
import org.json.JSONObject

class GetUserOrders(
    private val repository: PharmacyRepository,
) {
    
    suspend operator fun invoke(): Result<OrderDTO> {
        // Throws if the current user's tel is null; network and JSON errors here are outside the
        // try and propagate.
        val json = JSONObject(ArticlesApiHolder.articlesApiService.getUserOrders("demostore",UserHolder.currentUser.tel!!))

        val orders = json.getJSONArray("orders")
        
        val orderArticles = mutableListOf<Order>()
        for (i in 0 until orders.length()) { 
            val orderObj = orders.getJSONObject(i)
            
            val id = orderObj.getInt("id")
            val details = orderObj.getString("details")
            val date = orderObj.getString("time")
            val status = orderObj.getString("status")
            // Each entry needs id, details, time and status, or getInt/getString throws.
            orderArticles.add(Order(details,id, date, status))
        }

        return try {
            repository.dao.insertOrders(orderArticles)
            Result.Success(OrderDTO(repository.dao.getAllOrders()))
        } catch (e: Exception) {
            Result.Error(e.message, 0)
        }
    }
}
