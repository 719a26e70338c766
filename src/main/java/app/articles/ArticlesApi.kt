/*
 * Declares the shop server's GET endpoints; each suspend call sends its arguments as query
 * parameters and returns the raw response body as a String.
 */
package app.articles

import retrofit2.http.GET
import retrofit2.http.Query

// واجهة تعريف Endpoints (نقاط النهاية)
interface ArticlesApi {
    /**
     * Order details and token travel in the URL query string, not in a request body.
     */
    @GET("apps/shopfront/order.php")
    suspend fun placeOrder(
        @Query("appName") appName: String,
        @Query("orderDetails") orderDetails: String,
        @Query("token") token: String,
        @Query("user") user: String
    ): String

    @GET("apps/shopfront/appDataManager.php")
    suspend fun getAppData(@Query("appName") appName: String): String

    @GET("apps/shopfront/getUserOrders.php")
    suspend fun getUserOrders(
        @Query("appName") appName: String,
        @Query("user") user: String
    ): String

    @GET("apps/shopfront/get.php")
    suspend fun getData(
        @Query("appName") appName: String,
        @Query("dataType") dataType: String
    ): String
}
