/*
 * Robolectric tests of the shop screens, run against a ShopServer that ShopServerRule starts once
 * for the whole class. Before each test, MainActivity starts as a saved user and waits until
 * HomeFragment's view model stops loading. After each test, the current user is reset to the value
 * captured when the instance was built, and Koin is stopped. Tests move between screens with the
 * NavController or with view clicks. Because database and server work run off the main thread,
 * they poll with waitUntil, then check both the views and the repository fetched from Koin. The
 * order tests also read the placed orders back from the server over HTTP.
 */
package com.dorrofen.android.mypharmacy

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.articles.ApiClient
import app.dao.CartDTO
import app.dao.Result
import app.dao.UserHolder
import app.databinding.ArticleBaseBinding
import app.databinding.CartBinding
import app.databinding.CategoryBaseBinding
import app.databinding.CheckoutBindingImpl
import app.databinding.RecyclerListBinding
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Articles
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy.data.local.User
import com.dorrofen.android.mypharmacy.home.HomeFragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import details.DetailFragmentArgs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/**
 * The shop's screens as a saved user sees them: a category with its sub-categories and articles,
 * an articles list, an article's detail with its cart buttons, the cart and placing the order
 * with the shop server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    companion object {
        @JvmField
        @ClassRule
        val shopServer = ShopServerRule()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before any test changes currentUser; tearDown puts it
     * back.
     */
    private val guest = UserHolder.currentUser
    private lateinit var activity: MainActivity
    /**
     * A getter, because activity is replaced in every test.
     */
    private val nav: NavController get() = activity.navController

    @Before
    fun openHome() {
        // A saved user starts on the home screen, which loads the catalogue into the database.
        activity = startMainActivityAsSavedUser()
        // The cast fails if home is not the screen shown.
        waitUntil { (activity.screen() as HomeFragment).viewModel.loading.value == false }
    }

    @After
    fun tearDown() {
        UserHolder.currentUser = guest
        stopKoin()
    }

    /** As [waitUntil] for a stored change, then lets the screen's own work after the store finish. */
    private fun waitUntilStored(done: () -> Boolean) {
        waitUntil(done)
        // Five rounds of a 20 ms sleep plus an idle give the screen time to run what it posts to
        // the main thread after the store.
        repeat(5) {
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Looked up on each use because Koin is stopped and started again for every test.
     */
    private val repository get() = GlobalContext.get().get<PharmacyRepository>()

    /**
     * Any result other than Result.Success makes the cast throw, which fails the test.
     */
    private fun cart(): List<Cart> = runBlocking { (repository.getCart() as Result.Success<CartDTO>).data.cart }

    /**
     * single() throws unless exactly one Button in the tree has this text. Hidden buttons are
     * included, since views() does not check visibility.
     */
    private fun View.button(text: String): Button = views().filterIsInstance<Button>().single { it.text == text }

    /**
     * The string id and image path are derived from itemId: 5 gives "a5" and "/drawable/a5.png".
     * The other fields are fixed.
     */
    private fun article(itemId: Int, type: String, title: String, price: Double) =
        Article("a$itemId", type, title, "", "/drawable/a$itemId.png", itemId, 0.0, price, null, "صيدلية المثال")

    @Test
    fun categoryShowsItsSubCategoriesAndArticlesAndOpensThem() {
        // Passes the category's name as dataType and the category itself as headerItem, then runs
        // the queued work.
        fun open(category: Category) {
            nav.navigate(R.id.categoryFragment, bundleOf("dataType" to category.name, "headerItem" to category))
            idle()
        }
        val home = activity.screen() as HomeFragment
        val medicine = home.viewModel.categories.value!!.single { it.name == "أدوية" }
        open(medicine)
        // var, because the page is fetched again after a second category opens.
        var page = activity.binding<CategoryBaseBinding>()
        // Its two sub-categories on top, their three articles (fetched by type) below.
        waitUntil { page.recyclerViewBottom.adapter!!.itemCount == 3 }
        assertEquals(listOf("مسكنات", "أدوية البرد"), page.recyclerViewTop.items<Category>().map { it.name })
        // Compared as a set, since the order of fetched articles is not asserted.
        assertEquals(setOf(5, 6, 7), page.recyclerViewBottom.items<Article>().map { it.itemId }.toSet())
        assertEquals(View.GONE, page.categoryProgress.visibility)

        // A sub-category takes the header and shows only its own articles.
        page.recyclerViewTop.row(0).performClick()
        waitUntil { page.recyclerViewBottom.items<Article>().map { it.itemId }.toSet() == setOf(5, 6) }
        assertEquals("مسكنات", page.categoryTitle.text.toString())

        // An article opens its detail.
        val chosen = page.recyclerViewBottom.items<Article>()[1]
        // chosen is read from the adapter's list, so the assertion below checks that the tapped
        // row passed that same object to the detail screen.
        page.recyclerViewBottom.row(1).performClick()
        idle()
        assertEquals(R.id.detailFragment, nav.currentDestination!!.id)
        assertEquals(chosen, DetailFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).article)

        // Back twice to home; the next category loads afresh instead of showing the last one.
        nav.popBackStack()
        idle()
        assertEquals(R.id.categoryFragment, nav.currentDestination!!.id)
        // The second back goes through the activity's back dispatcher, as a system back press
        // would.
        activity.screen().requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        open(home.viewModel.categories.value!!.single { it.name == "العناية بالبشرة" })
        page = activity.binding()
        // Waiting for exactly [8] also proves that the articles left over from the previous
        // category are gone.
        waitUntil { page.recyclerViewBottom.items<Article>().map { it.itemId } == listOf(8) }
        assertEquals(listOf("واقي الشمس"), page.recyclerViewTop.items<Category>().map { it.name })
    }

    @Test
    fun articlesListShowsItsArticlesAndOpensTheTappedOne() {
        val articles = listOf(article(5, "مسكنات", "بروفين 400", 38.5), article(7, "أدوية البرد", "كونجستال", 30.0))
        nav.navigate(R.id.articlesFragment, bundleOf("articles" to Articles(articles)))
        idle()
        val list = activity.binding<RecyclerListBinding>().recyclerView
        assertEquals(articles, list.items<Article>())
        // Checks that the second row shows its article's title text.
        assertTrue(list.row(1).views().any { it is TextView && it.text == "كونجستال" })

        list.row(1).performClick()
        idle()
        assertEquals(R.id.detailFragment, nav.currentDestination!!.id)
        assertEquals(articles[1], DetailFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).article)
    }

    @Test
    fun detailAddsToTheCartChangesTheQuantityAndRemovesIt() {
        val brufen = article(5, "مسكنات", "بروفين 400", 38.5)
        nav.navigate(R.id.detailFragment, bundleOf("article" to brufen))
        idle()
        val page = activity.binding<ArticleBaseBinding>()
        val root = page.root
        // Both buttons are looked up by their string resource texts, so they are found even while
        // one of them is hidden.
        val add = root.button(app.getString(R.string.bind_add_to_cart))
        val remove = root.button(app.getString(R.string.bind_remove_from_cart))
        val quantity = page.articleViewModel.quantityText

        add.performClick()
        waitUntilStored { cart().isNotEmpty() && remove.visibility == View.VISIBLE }
        // A first add stores quantity 1 along with the article's title, price, image and pharmacy
        // name.
        assertEquals(listOf(Cart(5, "بروفين 400", 38.5, 1, "/drawable/a5.png", "صيدلية المثال")), cart())
        assertEquals(app.getString(R.string.addedToCart), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, add.visibility)

        // Confirms that the button labelled "+" is the binding's plus view.
        assertSame(page.plus, root.button("+"))
        root.button("+").performClick()
        waitUntilStored { cart().single().quantity == 2 }
        assertEquals("2", quantity.value)
        root.button("-").performClick()
        waitUntilStored { cart().single().quantity == 1 }
        // One is the least.
        root.button("-").performClick()
        idle()
        // The shown quantity stays at "1" after the extra decrease.
        assertEquals("1", quantity.value)

        remove.performClick()
        // Plain waitUntil suffices because nothing is clicked afterwards on this page.
        waitUntil { cart().isEmpty() && add.visibility == View.VISIBLE }
        assertEquals(View.GONE, remove.visibility)

        // Back on the screen later, the stored quantity is shown again.
        runBlocking { repository.addToCart(Cart(5, "بروفين 400", 38.5, 3, "/drawable/a5.png", "صيدلية المثال")) }
        // Popping and navigating again creates a new detail screen, so its binding is fetched
        // anew. Its quantity comes from the stored entry with quantity 3.
        nav.popBackStack()
        nav.navigate(R.id.detailFragment, bundleOf("article" to brufen))
        idle()
        val again = activity.binding<ArticleBaseBinding>()
        waitUntil { again.articleViewModel.quantityText.value == "3" }
        assertEquals(View.VISIBLE, again.root.button(app.getString(R.string.bind_remove_from_cart)).visibility)
    }

    @Test
    fun cartChangesQuantitiesDeletesItemsAndShowsTheEmptyState() {
        runBlocking {
            // The starting total is 2 × 38.5 + 1 × 30.0 = 107.0.
            repository.addToCart(Cart(5, "بروفين 400", 38.5, 2, "/drawable/a5.png", ""))
            repository.addToCart(Cart(7, "كونجستال", 30.0, 1, "/drawable/a7.png", ""))
        }
        nav.navigate(R.id.cartFragment)
        idle()
        val page = activity.binding<CartBinding>()
        val list = page.recyclerView
        val total = page.cartTotalText
        waitUntil { list.items<Cart>().size == 2 }
        // The shown total text is used as the assertion message if the check fails.
        assertTrue(total.text.toString(), total.text.contains("107.0"))
        // The items, their total and the checkout button are on screen, the empty state is not.
        assertTrue(list.isShown && total.isShown && page.checkoutButton.isShown)
        assertEquals(false, page.emptyCartImage.isShown)

        // Rows are found by cart id rather than by fixed position, because the list's order is not
        // assumed.
        fun rowOf(id: Int) = list.row(list.items<Cart>().indexOfFirst { it.id == id })
        fun quantities() = cart().associate { it.id to it.quantity }

        rowOf(7).button("+").performClick()
        // Raising item 7 to 2 gives 2 × 38.5 + 2 × 30.0 = 137.0.
        waitUntil { quantities() == mapOf(5 to 2, 7 to 2) && total.text.contains("137.0") }
        rowOf(5).button("-").performClick()
        // Lowering item 5 to 1 gives 38.5 + 60.0 = 98.5.
        waitUntil { quantities() == mapOf(5 to 1, 7 to 2) && total.text.contains("98.5") }
        // A quantity of one is not decreased further.
        rowOf(5).button("-").performClick()
        idle()
        assertEquals(mapOf(5 to 1, 7 to 2), quantities())

        rowOf(5).button(app.getString(R.string.bind_delete)).performClick()
        waitUntil { list.items<Cart>().map { it.id } == listOf(7) }
        rowOf(7).button(app.getString(R.string.bind_delete)).performClick()
        waitUntil { list.items<Cart>().isEmpty() }
        assertTrue(cart().isEmpty())
        assertTrue(page.emptyCartImage.isShown)
        // Once the cart is empty, the list, the total and the checkout button are all hidden.
        assertEquals(listOf(false, false, false), listOf(list, total, page.checkoutButton).map { it.isShown })
    }

    /** The cart screen with its items loaded, then its checkout button. */
    private fun checkout(vararg items: Cart): CheckoutBindingImpl {
        // Items are stored before navigating so that the cart screen loads them on opening.
        runBlocking { items.forEach { repository.addToCart(it) } }
        nav.navigate(R.id.cartFragment)
        idle()
        val page = activity.binding<CartBinding>()
        // This also waits for a size of zero. With no items, the checkout layout is clicked
        // instead, because the empty state hides the checkout button.
        waitUntil { page.viewModel.cartItems.value?.size == items.size }
        (if (items.isEmpty()) page.checkoutLayout else page.checkoutButton).performClick()
        idle()
        assertEquals(R.id.orderFragment, nav.currentDestination!!.id)
        // The return type fixes the binding type as CheckoutBindingImpl.
        return activity.binding()
    }

    private fun ordersOnServer(tel: String): List<JSONObject> {
        // The phone number is URL-encoded into the query.
        val answer = URL(ApiClient.baseUrl + "apps/shopfront/getUserOrders.php?appName=demostore&user=" +
            URLEncoder.encode(tel, "UTF-8")).readText()
        val orders = JSONObject(answer).getJSONArray("orders")
        // Each order's "details" field is itself a JSON string, so it is parsed a second time.
        return (0 until orders.length()).map { JSONObject(orders.getJSONObject(it).getString("details")) }
    }

    @Test
    fun placingTheOrderSendsItToTheServerAndEmptiesTheCart() {
        // Each order test uses its own phone number, so orders that earlier tests left on the
        // shared server do not affect the lookup.
        UserHolder.currentUser = User("u-shop", "منى", "01022222222", "طنطا", 30.8, 31.0)
        val order = checkout(Cart(5, "بروفين 400", 38.5, 2, "/drawable/a5.png", "صيدلية المثال"))
        order.notesInput.setText("بعد الخامسة")
        order.orderButton.performClick()
        // The screen stays free while the order is sent: the click returns with it still loading.
        assertEquals(true, order.viewModel.isLoading.value)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.order_submitted) }

        // single() also checks that exactly one order reached the server for this phone.
        val sent = ordersOnServer("01022222222").single()
        assertEquals("بعد الخامسة", sent.getString("notes"))
        val line = sent.getJSONArray("cart").getJSONObject(0)
        // The order line for item 5 carries its quantity of 2.
        assertEquals(listOf(5, 2), listOf(line.getInt("id"), line.getInt("quantity")))
        assertEquals("منى", sent.getJSONObject("user").getString("name"))
        waitUntil { order.viewModel.cartItems.value!!.isEmpty() }
        assertTrue(cart().isEmpty())
        assertEquals(false, order.viewModel.isLoading.value)
    }

    @Test
    fun anEmptyOrderIsRefused() {
        UserHolder.currentUser = User("u-empty", "منى", "01033333333", "طنطا", 30.8, 31.0)
        // No items, so the order screen is opened from an empty cart.
        val order = checkout()
        order.orderButton.performClick()
        idle()
        assertEquals(app.getString(R.string.complete_enteries), ShadowToast.getTextOfLatestToast())
        // The refusal happens before anything is sent, so the server holds no order for this
        // phone.
        assertTrue(ordersOnServer("01033333333").isEmpty())
    }

    @Test
    fun aFailedOrderKeepsTheCartAndSaysSo() {
        // Without a phone number the order cannot be sent.
        UserHolder.currentUser = User("u-nophone", "منى", null, "طنطا", 30.8, 31.0)
        // One item stored, so the cart can be checked as kept after the failure.
        val order = checkout(Cart(7, "كونجستال", 30.0, 1, "/drawable/a7.png", ""))
        order.orderButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.order_failed) }
        // The cart still holds item 7, and loading has ended.
        assertEquals(listOf(7), cart().map { it.id })
        assertEquals(false, order.viewModel.isLoading.value)
    }
}
