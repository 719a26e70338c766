/*
 * Robolectric tests that inflate each layout through DataBindingUtil in a themed AppCompatActivity
 * and then check the views. Each test inflates fresh bindings and sets their variables. It calls
 * executePendingBindings so the views update synchronously, then reads text, visibility, paint
 * flags and click results. The click checks hand a recording ClickListener to the binding and use
 * assertSame, so the handler must receive the very instance that was bound. Koin is stopped after
 * every test.
 */
package app.databinding

import android.app.Application
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.room.Room
import app.home.bindingadapters.setPriceText
import app.order.OrderViewModel
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.Cart
import com.dorrofen.android.mypharmacy.data.local.Category
import com.dorrofen.android.mypharmacy.data.local.Order
import com.dorrofen.android.mypharmacy.data.local.PharmacyDatabase
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pharmacy.ui.ClickListener

/**
 * The data-binding layouts through DataBindingUtil and the app's mapper, and the rules their
 * bindings carry out: list rows, an order's status text and the article detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    private lateinit var activity: AppCompatActivity

    /**
     * Shared by several tests. 60.0 and 45.0 are the prices the grid card shows as the crossed-out
     * price and the charged price. The non-empty seller makes the detail screen show a seller
     * line.
     */
    private val offer = Article("a1", "offer", "بانادول إكسترا", "مسكن للآلام", "file:///none/panadol.png", 7,
        60.0, 45.0, "خصم 25%", "صيدلية المثال")

    @Before
    fun setUp() {
        // The theme is set before setup() drives onCreate, so every layout inflated through this
        // activity resolves its attributes against AppTheme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
    }

    @After
    fun stopDependencyInjection() {
        // Each test's MyApp starts Koin again.
        stopKoin()
    }

    /**
     * Inflates with no parent and without attaching. T is only the caller's expectation and is
     * checked where the result is used.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(activity.layoutInflater, layout, null, false)

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Each layout is paired with the exact binding class DataBindingUtil must produce for it.
        val layouts = mapOf(
            R.layout.articles_fragment_header to ArticleItemBindingImpl::class.java,
            R.layout.articles_list to LinearItemBindingImpl::class.java,
            R.layout.cart_item to CartItemBindingImpl::class.java,
            R.layout.cart_rv_item to CartRowBindingImpl::class.java,
            R.layout.categories_rv_list_item to CategoryBindingImpl::class.java,
            R.layout.category_fragment_header to EmptyStateBinding::class.java,
            R.layout.category_grid_item to ArticleCardBinding::class.java,
            R.layout.fragment_articles to RecyclerFragmentBinding::class.java,
            R.layout.fragment_cart to CartBinding::class.java,
            R.layout.fragment_category to CategoryBaseBindingImpl::class.java,
            R.layout.fragment_detail to ArticleBaseBindingImpl::class.java,
            R.layout.fragment_edit_user to EditBinding::class.java,
            R.layout.fragment_home to HomeContentBindingImpl::class.java,
            R.layout.fragment_login to UserFormBindingImpl::class.java,
            R.layout.fragment_order to CheckoutBindingImpl::class.java,
            R.layout.fragment_orders to ListLoadingBindingImpl::class.java,
            R.layout.fragment_orders_details to OrderSummaryBindingImpl::class.java,
            R.layout.fragment_select_location to SaveLocationBindingImpl::class.java,
            R.layout.fragment_user_data to LocationFormBinding::class.java,
            R.layout.home_list to WallPaperBinding::class.java,
            R.layout.orders_rv_item to OrderItemBinding::class.java,
            R.layout.wallpaper_list to ArticleListItemBinding::class.java
        )
        for ((layout, type) in layouts) {
            val binding = inflate<ViewDataBinding>(layout)
            // Compares exact classes, so a subclass or sibling binding fails.
            assertEquals(type, binding.javaClass)
            // getBinding on the root must return the same binding, which shows the binding was
            // attached to its root view.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun rowsShowTheirItemAndHandItToTheClickHandler() {
        var clicked: Any? = null
        // One recorder shared by the card, tile and order rows; it keeps whatever item the binding
        // passes.
        val handler = ClickListener { clicked = it }

        val row = inflate<ArticleItemBinding>(R.layout.articles_fragment_header)
        row.setArticle(offer)
        // The article row gets its own typed handler, so a click must pass an Article.
        row.setClickHandler(ClickListener { article: Article -> clicked = article })
        row.executePendingBindings()
        assertEquals("بانادول إكسترا", row.titleView.text.toString())
        assertEquals("مسكن للآلام", row.subtitleView.text.toString())
        row.root.performClick()
        assertSame(offer, clicked)

        // The grid card: offer title on top, the charged price and the crossed-out regular one
        val card = inflate<ArticleCardBaseBinding>(R.layout.category_grid_item)
        card.setArticle(offer)
        card.setClickHandler(handler)
        card.executePendingBindings()
        assertEquals("خصم 25%", card.title.text.toString())
        assertEquals("بانادول إكسترا", card.subtitle.text.toString())
        // A price shows as the Double's text followed by a space and the currency word, so 45.0
        // reads "45.0" and not "45".
        assertEquals("45.0 جنيه", card.price.text.toString())
        assertEquals("60.0 جنيه", card.detail.text.toString())
        // Only the regular-price line is struck through; the charged price is not.
        assertTrue(card.detail.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertFalse(card.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Bound again uncrossed, as a recycled view is, the price loses its line
        card.detail.setPriceText(false, 60.0)
        assertFalse(card.detail.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Cleared so the check below proves the card's own click, not the article row's earlier
        // one.
        clicked = null
        card.root.performClick()
        assertSame(offer, clicked)

        // The tile's click must hand on this same Category instance.
        val category = Category(3, JSONArray(), "الإسعافات الأولية", "file:///none/first_aid.png")
        val tile = inflate<CategoryBinding>(R.layout.categories_rv_list_item) as CategoryBindingImpl
        tile.setCategory(category)
        tile.setHandler(handler)
        tile.executePendingBindings()
        assertEquals("الإسعافات الأولية", tile.titleView.text.toString())
        tile.root.performClick()
        assertSame(category, clicked)

        // Order number 42 appears after the row's fixed label, and the time string is shown
        // unchanged.
        val order = Order("{\"cart\":[]}", 42, "2024-05-01 10:30", "pending")
        val orderRow = inflate<OrderBinding>(R.layout.orders_rv_item) as OrderItemBinding
        orderRow.setOrder(order)
        orderRow.setClickHandler(handler)
        orderRow.executePendingBindings()
        assertEquals("رقم الطلب: 42", orderRow.orderNumberText.text.toString())
        assertEquals("2024-05-01 10:30", orderRow.timeText.text.toString())
        orderRow.root.performClick()
        assertSame(order, clicked)
    }

    @Test
    fun orderLineShowsItsValuesAndTheCheckBoxWritesTheAvailabilityBack() {
        // The last argument is true, so the checkbox starts checked, as asserted below.
        val cart = Cart(7, "Panadol", 25.5, 2, "", "", true)
        val line = inflate<CartRowBinding>(R.layout.cart_rv_item) as CartRowBindingImpl
        line.setCart(cart)
        line.executePendingBindings()
        // Numbers show as their plain toString, so the id 7 reads "7" and the price 25.5 reads
        // "25.5".
        assertEquals(listOf("7", "Panadol", "25.5", "2"),
            listOf(line.idView, line.nameView, line.priceView, line.quantityView).map { it.text.toString() })
        assertTrue(line.checkBox.isChecked)

        // The click unchecks the box, and the two-way binding writes false into the same Cart
        // object with no further setCart call.
        line.checkBox.performClick()
        assertFalse(cart.availability)
    }

    @Test
    fun orderStatusShowsItsTextAndAnUnknownStatusNone() {
        // An in-memory database gives the view model a working repository without any file. It is
        // closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(activity, PharmacyDatabase::class.java).build()
        val summary = inflate<OrderSummaryBinding>(R.layout.fragment_orders_details) as OrderSummaryBindingImpl
        val viewModel = OrderViewModel(PharmacyRepository(db.dao()), activity)
        summary.setViewModel(viewModel)
        // Two cart lines. The total is compared with order.total itself, so the check follows
        // whatever Order computes and formats.
        val details = "{\"cart\":[{\"price\":25.5,\"quantity\":2},{\"price\":40.0,\"quantity\":1}]}"
        val order = Order(details, 5, "2024-05-01", "out_for_delivery")
        summary.setOrder(order)
        summary.executePendingBindings()
        // The status key "out_for_delivery" is shown through its string resource.
        assertEquals(activity.getString(R.string.out_for_delivery_text), summary.statusTextView.text.toString())
        assertEquals("5", summary.idView.text.toString())
        assertEquals(order.total, summary.totalView.text.toString())

        // The same binding gets an order with an unknown status. Its text must become empty and
        // must not keep the previous status.
        summary.setOrder(Order(details, 6, "2024-05-02", "lost"))
        summary.executePendingBindings()
        assertEquals("", summary.statusTextView.text.toString())

        // On screen, the notes card follows the view model's values
        activity.setContentView(summary.root)
        // Without a lifecycle owner the binding would not observe the view model's LiveData.
        // Idling the main looper then delivers the posted values before the assertions.
        summary.lifecycleOwner = activity
        viewModel.notes.value = "بعد الساعة 5"
        viewModel.showOrderNotes.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("بعد الساعة 5", summary.nameView.text.toString())
        // showOrderNotes set to false hides the notes card as GONE.
        assertEquals(View.GONE, summary.cardView.visibility)
        db.close()
    }

    @Test
    fun bindingsRunTheirFirstPassBeforeAnyDataArrives() {
        // The detail before its article is set: no seller line
        val detail = inflate<ArticleBaseBinding>(R.layout.fragment_detail) as ArticleBaseBindingImpl
        // Runs the binding expressions with no article set; with that null data the seller line
        // must come out GONE.
        detail.executePendingBindings()
        assertEquals(View.GONE, detail.sellerText.visibility)
        // The bindings that take no data at all
        inflate<LinearItemBindingImpl>(R.layout.articles_list).executePendingBindings()
        inflate<EmptyStateBinding>(R.layout.category_fragment_header).executePendingBindings()
        val wallPaper = inflate<WallPaperBinding>(R.layout.home_list)
        wallPaper.executePendingBindings()
        // home_list's binding installs a click listener on wallPaper even though no variable is
        // set.
        assertTrue(wallPaper.wallPaper.hasOnClickListeners())
    }

    @Test
    fun detailShowsTheItemIdAndSellerOfShopItemsOnly() {
        val detail = inflate<ArticleBaseBinding>(R.layout.fragment_detail) as ArticleBaseBindingImpl
        // The offer has item id 7 and a seller, so the id, the seller and the cart controls are
        // all visible.
        detail.setArticle(offer)
        detail.executePendingBindings()
        assertEquals("بانادول إكسترا", detail.nameText.text.toString())
        // The expected text is the same resource formatted with 7, so the check does not depend on
        // the label's wording.
        assertEquals(activity.getString(R.string.item_id_text, 7), detail.itemIdText.text.toString())
        assertEquals(View.VISIBLE, detail.itemIdText.visibility)
        assertEquals("البائع: صيدلية المثال", detail.sellerText.text.toString())
        assertEquals(View.VISIBLE, detail.cartControls.visibility)

        // An advice article: no item id, no seller, no cart controls
        val advice = Article("a2", "article", "نصائح", "اشرب السوائل", "file:///none/tips.png", 3, seller = "")
        // The same binding is reused, so this also checks that the views switch back from VISIBLE
        // to GONE.
        detail.setArticle(advice)
        detail.executePendingBindings()
        assertEquals(View.GONE, detail.itemIdText.visibility)
        assertEquals(View.GONE, detail.sellerText.visibility)
        assertEquals(View.GONE, detail.cartControls.visibility)
    }
}
