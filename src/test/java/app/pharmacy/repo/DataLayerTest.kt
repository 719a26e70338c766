/*
 * Robolectric tests of PharmacyRepository over a Room database kept in a named file, with a shop
 * server run once for the whole class by ShopServerRule. setUp builds the database and repository
 * for each test. tearDown closes the database, restores UserHolder.currentUser and stops Koin.
 * Repository calls return Result values, which success unwraps, so any non-Success result fails
 * the test.
 */
package app.pharmacy.repo

import android.app.Application
import androidx.room.Room
import app.articles.ApiClient
import app.cart.details.DetailViewModel
import app.dao.PharmacyDataDao
import app.dao.Result
import app.dao.UserHolder
import app.home.HomeViewModel
import app.home.bindingadapters.AppConstants
import app.util.parseCategories
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.PharmacyDatabase
import com.dorrofen.android.mypharmacy.data.local.User
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Before
import com.dorrofen.android.mypharmacy.ShopServerRule
import com.dorrofen.android.mypharmacy.idle
import com.dorrofen.android.mypharmacy.waitUntil
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer through PharmacyRepository, the Room database and the shop server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    /**
     * The class rule starts the server once for every test here. A test that stops it must start
     * it again, or later tests lose it.
     */
    companion object {
        @JvmField
        @ClassRule
        val shopServer = ShopServerRule()
    }

    private lateinit var db: PharmacyDatabase
    private lateinit var repository: PharmacyRepository
    /**
     * Read when JUnit creates the test instance, which it does before each test, so tearDown puts
     * back the user this test found.
     */
    private val savedUser = UserHolder.currentUser

    @Before
    fun setUp() {
        // If the stored schema version does not match, Room drops and rebuilds the tables instead
        // of failing.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PharmacyDatabase::class.java, "pharmacy_database.db")
            .fallbackToDestructiveMigration()
            .build()
        repository = PharmacyRepository(db.dao())
    }

    @After
    fun tearDown() {
        db.close()
        UserHolder.currentUser = savedUser
        // Each test's MyApp starts Koin again.
        stopKoin()
    }

    /**
     * A Result other than Success throws ClassCastException here, which fails the test at the call
     * that went wrong.
     */
    private fun <T : Any> success(result: Result<T>): T = (result as Result.Success<T>).data

    @Test
    fun loadAppData_storesTheCatalogueAndReturnsCategoriesAndVersion() = runBlocking {
        val data = success(repository.getData())

        // Fetched twice by getData, yet every article is stored once.
        assertEquals(listOf("بانادول إكسترا", "كريم مرطب"), data.offers.map { it.title })
        assertEquals(45.0, data.offers[0].offerPrice, 0.0)
        assertEquals(listOf("نصائح لنزلات البرد", "الوقاية من الشمس"), data.articles.map { it.title })
        assertEquals(9, data.latestItems.size)
        assertEquals(emptyList<User>(), data.user)
        // basicData is a JSON string, and its "data" field holds another JSON string, so
        // categories take two parses.
        val basicData = JSONObject(data.basicData)
        assertEquals(11, basicData.getInt("version"))
        val categories = ApiClient.parseCategories(JSONObject(basicData.getString("data")).getJSONArray("categories"))
        assertEquals(listOf("أدوية", "العناية بالبشرة", "الإسعافات الأولية"), categories.map { it.name })
        // The first category's nodes go through the same parser and give its subcategories.
        assertEquals(listOf("مسكنات", "أدوية البرد"), categories[0].nodes.parseCategories().map { it.name })
    }

    @Test
    fun search_matchesTitleOrDetailsOfStoredArticles() = runBlocking {
        // Fills the database; the searches below read only the stored articles.
        repository.getData()

        // The pattern carries its own % wildcards, matching anywhere in the title or details.
        assertEquals(listOf("بروفين 400"), success(repository.doSearch("%بروفين%")).map { it.title })
        assertEquals(
            setOf("بروفين 400", "أسبرين 100", "كونجستال", "فيتامين سي فوار"),
            success(repository.doSearch("%أقراص%")).map { it.title }.toSet()
        )
        // No match still gives Success with an empty list, not an error.
        assertEquals(emptyList<String>(), success(repository.doSearch("%لا يوجد%")).map { it.title })
    }

    @Test
    fun categoryData_fetchesTheRequestedTypesThenFiltersLocally() = runBlocking {
        // With false, the requested types are fetched from the server.
        val fetched = success(repository.getMultipleData(listOf("مسكنات", "أدوية البرد"), false))
        assertEquals(setOf("بروفين 400", "أسبرين 100", "كونجستال"), fetched.map { it.title }.toSet())

        // With true, only what is already stored is filtered, so asking for one type returns just
        // its article.
        val local = success(repository.getMultipleData(listOf("أدوية البرد"), true))
        assertEquals(listOf("كونجستال"), local.map { it.title })

        val leaf = success(repository.getSingleData("الإسعافات الأولية"))
        assertEquals(listOf("شاش معقم", "مطهر جروح"), leaf.map { it.title })
    }

    @Test
    fun cart_addUpdateRemoveAndClear() = runBlocking {
        // No availability argument is given, so the constructor's default is used.
        val brufen = Cart(5, "بروفين 400", 38.5, 1, "/drawable/brufen.png", "صيدلية المثال")
        val gauze = Cart(9, "شاش معقم", 15.0, 2, "/drawable/gauze.png", "صيدلية المثال")
        repository.addToCart(brufen)
        repository.addToCart(gauze)
        // Replaces the quantity of the row with the same id; the cart comes back in insertion
        // order.
        repository.updateQuantityInCart(brufen.copy(quantity = 3))
        assertEquals(listOf(brufen.copy(quantity = 3), gauze), success(repository.getCart()).cart)

        repository.removeCartItem(9)
        // Adding brufen again after removing id 9 replaces its updated row, so the stored quantity
        // goes from 3 back to 1.
        repository.addToCart(brufen)
        assertEquals(listOf(brufen), success(repository.getCart()).cart)

        repository.clearCart()
        assertEquals(emptyList<Cart>(), success(repository.getCart()).cart)
    }

    @Test
    fun placeOrder_thenOnlyThatUsersOrdersComeBack() = runBlocking {
        // An order placed as another user first, so the listing below must be filtered by the
        // current user.
        UserHolder.currentUser = User("u-other", "سارة", "01000000001", "طنطا", 30.8, 31.0)
        assertEquals("Order Submitted", repository.completeOrder(JSONObject().put("cart", JSONArray()).toString()))

        UserHolder.currentUser = User("u-1", "أحمد", "01000000002", "المنصورة", 31.04, 31.38)
        // pushToken is global state that the order submission reads; it is not restored after the
        // test.
        AppConstants.pushToken = "push-token"
        val item = JSONObject().put("id", 5).put("name", "بروفين 400").put("quantity", 2).put("price", 38.5)
            .put("imgUrl", "/drawable/brufen.png").put("seller", "صيدلية المثال").put("availability", true)
        val details = JSONObject().put("cart", JSONArray().put(item)).put("notes", "بعد الظهر")
            .put("order_notes", "").toString()
        assertEquals("Order Submitted", repository.completeOrder(details))

        val orders = success(repository.getUserOrders()).orders
        // The details string comes back exactly as sent, and a new order's status is "pending".
        assertEquals(listOf(details), orders.map { it.details })
        assertEquals("pending", orders[0].status)
    }

    @Test
    fun saveAndUpdateUser() = runBlocking {
        val user = User("id-1", "أحمد", "0100", "المنصورة", 30.72, 31.29)
        repository.addUser(user)
        // Each update gets a copy of the original user that changes one field. The final row holds
        // all four changes, which shows each update writes only its own field.
        repository.updateUserName(user.copy(name = "أحمد علي"))
        repository.updateUserTel(user.copy(tel = "0111"))
        repository.updateUserAddress(user.copy(address = "طنطا"))
        repository.updateUserLocation(user.copy(lat = 31.0, lang = 30.5))

        // The home data hands the stored user on.
        assertEquals(listOf(User("id-1", "أحمد علي", "0111", "طنطا", 31.0, 30.5)), success(repository.getData()).user)
    }

    @Test
    fun serverDown_orderFailsAndHomeDataComesFromTheDatabase() = runBlocking {
        repository.getData()
        // With the server down, completeOrder returns its error text instead of throwing. getData
        // falls back to the database: basicData is empty and the two offers stored by the first
        // call remain.
        shopServer.stop()
        try {
            assertEquals("completeOrder Error", repository.completeOrder("{}"))
            val data = success(repository.getData())
            assertEquals("", data.basicData)
            assertEquals(2, data.offers.size)
        } finally {
            // Restarted even when an assertion fails, so the tests after this one still reach the
            // server.
            shopServer.start()
        }
    }

    @Test
    fun databaseReadsFail_searchEndsAndTheDetailCountsAsNotInTheCart() {
        val app = RuntimeEnvironment.getApplication()
        // Delegates to the real DAO except for two reads, which throw as a failing disk would.
        val failing = PharmacyRepository(object : PharmacyDataDao by db.dao() {
            override suspend fun getArticlesByName(name: String): List<Article> = throw IllegalStateException("disk I/O error")
            override suspend fun getAllCarts(): List<Cart> = throw IllegalStateException("disk I/O error")
        })
        val home = HomeViewModel(failing, app)
        // Waits for the loading the view model starts on its own; the search afterwards must also
        // end with loading false despite the failed read.
        waitUntil { home.loading.value == false }
        home.doSearch("بروفين")
        waitUntil { home.loading.value == false }

        val brufen = Article("a5", "مسكنات", "بروفين 400", "", "/drawable/a5.png", 5, 0.0, 38.5, null, "")
        val detail = DetailViewModel(failing, app)
        detail.getCart(brufen)
        // Lets getCart's failing work finish before the quantity changes.
        idle()
        detail.increaseQuantity(brufen)
        // The failed cart read counts as not in the cart, and increaseQuantity still raises the
        // shown count to "2".
        assertEquals(listOf("2", false), listOf(detail.quantityText.value, detail.inCart.value))
    }
}
