/*
 * Room data-access contract for the local pharmacy store, covering articles, users, cart lines and
 * orders. Room generates the implementation, and each suspend query runs on Room's background
 * executor, so callers need a coroutine.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy.data.local.User

@Dao
interface PharmacyDataDao {

    @Query("SELECT * FROM articles")
    suspend fun getAllArticles(): List<Article>

    /**
     * On a key conflict the stored article row is kept, so reinserting a list never overwrites
     * existing articles.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
     suspend fun insertArticles(articles: List<Article>)

    /**
     * The query is bound as given, so the caller supplies any wildcards; "para" alone matches only
     * that exact name.
     */
    @Query("SELECT * FROM articles WHERE article_name LIKE :query")
    suspend fun searchArticles(query: String): List<Article>

    /**
     * Wraps the name in % on both sides, so "asp" matches any name containing it, such as
     * "Aspirin".
     */
    @Query("SELECT * FROM articles WHERE article_name LIKE '%' || :name || '%'")
    suspend fun getArticlesByName(name: String): List<Article>

    @Query("SELECT * FROM user")
    suspend fun getAllUsers(): List<User>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so the latest record wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     suspend fun insertUserRecord(user: User)

    @Query("UPDATE user_table SET tel = :tel WHERE id = :id")
    suspend fun insertUser(id: String, tel: String)

    @Query("SELECT * FROM cart")
    suspend fun getAllCarts(): List<Cart>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCart(cart: Cart)

    @Query("DELETE FROM cart")
    suspend fun clearCart()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCarts(data : ArrayList<Cart>)

    @Query("UPDATE cart_table SET quantity = :newQuantity WHERE id = :cartId")
    suspend fun updateCartQuantity(cartId: Int, newQuantity: Int)

    @Query("DELETE FROM cart_table WHERE id = :cartId")
    suspend fun deleteCartItem(cartId: Int)

    @Query("SELECT * FROM articles WHERE id IN (:ids)")
    suspend fun getArticlesByIds(ids: List<String>): List<Article>

    /**
     * Changes one row only: the subquery picks the first user_id returned, whose order is
     * undefined without ORDER BY.
     */
    @Query("UPDATE user SET user_name = :name, phone_number = :tel WHERE user_id = (SELECT user_id FROM user LIMIT 1)")
     suspend fun updateUser(name: String, tel: String)

    /**
     * No WHERE clause, so every user row gets the same name and phone.
     */
    @Query("UPDATE user SET user_name = :name, phone_number = :tel")
     suspend fun updateAllUsers(name: String, tel: String)

    @Query("DELETE FROM user")
     suspend fun deleteUser(name: String, tel: String)

    @Query(" UPDATE user set location = :name, latitude = :lat , longitude = :lang ")
     suspend fun updateLocation(name: String, lat: Double ,  lang: Double)

    /**
     * The default ABORT strategy makes the call throw if any order's key already exists.
     */
    @Insert
    suspend fun insertOrders(orderEntries: List<Order>)

    @Query("SELECT * FROM orders")
    suspend fun getAllOrders(): List<Order>

    @Query("DELETE FROM articles_table")
    suspend fun clearAll()


    @Transaction
    suspend fun updateData(dao: PharmacyDaoImpl, items: List<Order>) {
        dao.clearAll()
        dao.insertOrders(items)
    }
}
