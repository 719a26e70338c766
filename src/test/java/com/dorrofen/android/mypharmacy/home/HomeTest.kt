/*
 * Opens the main activity as a saved user before each test and waits until the home view model
 * stops loading. It then works the home fragment's binding: the catalogue lists and their paging,
 * the update card, search, the contact and social buttons, the navigation buttons, the phone-list
 * web page and the map marker's dialog. Started activities are read back one at a time, in order,
 * from Robolectric's shadow of the application. The class rule's server supplies the catalogue to
 * every test. tearDown restores the shared user holder, which contactButtonsStartTheirIntents
 * overwrites.
 */
package com.dorrofen.android.mypharmacy.home

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.dao.UserHolder
import com.dorrofen.android.mypharmacy.FragmentDoctors
import com.dorrofen.android.mypharmacy.MainActivity
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.User
import com.dorrofen.android.mypharmacy.idle
import com.dorrofen.android.mypharmacy.items
import com.dorrofen.android.mypharmacy.row
import com.dorrofen.android.mypharmacy.screen
import com.dorrofen.android.mypharmacy.startMainActivityAsSavedUser
import com.dorrofen.android.mypharmacy.views
import com.dorrofen.android.mypharmacy.waitUntil
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.dorrofen.android.mypharmacy.ShopServerRule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/**
 * The home screen as a saved user sees it: data from the shop server stand-in, paging, the update
 * card, search, the contact buttons, the phone list page and the map's directions.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @JvmField
        @ClassRule
        val shopServer = ShopServerRule()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    /**
     * Read when the test instance is created, before openHome runs, so tearDown can put back the
     * user the shared holder had.
     */
    private val savedUser = UserHolder.currentUser

    @After
    fun tearDown() {
        UserHolder.currentUser = savedUser
        // Each test's MyApp starts Koin again.
        stopKoin()
    }

    @Before
    fun openHome() {
        // A saved user starts on the home screen.
        activity = startMainActivityAsSavedUser()
        // Compared with == false so a loading value that is still null, before the first emission,
        // keeps the wait going.
        waitUntil { home().viewModel.loading.value == false }
    }

    /**
     * The cast throws if another screen is current, so after navigating away, tests wait for
     * HomeFragment before calling this.
     */
    private fun home() = activity.screen() as HomeFragment

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call returns the next
     * activity started, and the one after it on the following call.
     */
    private fun startedIntent(): Intent = shadowOf(app).nextStartedActivity

    private fun assertStarted(action: String, data: String) {
        val intent = startedIntent()
        assertEquals(action, intent.action)
        assertEquals(data, intent.dataString)
    }

    @Test
    fun homeShowsTheServersDataAndPagesTheArticles() {
        val binding = home().binding
        // Catalogue: 2 offers, 2 news articles ("article" type), 3 top categories.
        assertEquals(setOf(1, 2), binding.offersRecyclerView.items<Article>().map { it.itemId }.toSet())
        assertEquals(setOf(3, 4), binding.newsRecyclerView.items<Article>().map { it.itemId }.toSet())
        assertEquals(3, binding.categoriesList.adapter!!.itemCount)
        assertEquals(View.GONE, binding.loadingIndicator.visibility)

        // The paged articles are the 9 of the categories (not offers or news): pages of four, four
        // and one; past the end nothing changes, and going back shows the whole pages again.
        val grid = binding.searchResultList
        // The first page is captured before any click.
        val pages = mutableListOf(grid.items<Article>())
        // Three clicks: two move to pages two and three, and the third is past the end. Each click
        // waits until the grid matches the view model's pagedArticles, because the adapter updates
        // asynchronously.
        repeat(3) {
            binding.nextPageImage.performClick()
            waitUntil { grid.items<Article>() == home().viewModel.pagedArticles.value }
            pages += grid.items<Article>()
        }
        // Nine articles in pages of four give 4, 4 and 1; their ids are 5 through 13, and the
        // click past the end leaves pages[3] equal to pages[2].
        assertEquals(listOf(4, 4, 1), pages.take(3).map { it.size })
        assertEquals((5..13).toSet(), pages.take(3).flatten().map { it.itemId }.toSet())
        assertEquals(pages[2], pages[3])
        // Going back from the last page must show page two, then page one, exactly as they were
        // shown going forward.
        for (page in listOf(pages[1], pages[0])) {
            binding.previousPageImage.performClick()
            waitUntil { grid.items<Article>() == home().viewModel.pagedArticles.value }
            assertEquals(page, grid.items<Article>())
        }
    }

    @Test
    fun versionCardOffersTheUpdateAndCanBeDismissed() {
        val binding = home().binding
        // The catalogue's version 11 is above the app's 10.
        assertEquals(View.VISIBLE, binding.cardView.visibility)
        binding.updateButton.performClick()
        assertStarted(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.example.storeapp")
        // Rating the app opens the same store page.
        binding.rateButton.performClick()
        assertStarted(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.example.storeapp")
        // Dismissing hides the update card after the clicks on its other buttons.
        binding.dismissUpdateButton.performClick()
        idle()
        assertEquals(View.GONE, binding.cardView.visibility)
    }

    @Test
    fun searchShowsResultsAndClearingRestoresHome() {
        val binding = home().binding
        // Submitted with true; this query matches only article 1.
        binding.searchView.setQuery("بانادول", true)
        // The result's row is laid out on the screen, not only held by the adapter.
        binding.doctorRecyclerView.row(0)
        assertEquals(listOf(1), binding.doctorRecyclerView.items<Article>().map { it.itemId })
        assertEquals(View.GONE, binding.mainLayout.visibility)
        assertEquals(View.VISIBLE, binding.doctorRecyclerView.visibility)

        // Clearing the query without submitting still restores the home layout and hides the
        // results.
        binding.searchView.setQuery("", false)
        assertEquals(View.VISIBLE, binding.mainLayout.visibility)
        assertEquals(View.GONE, binding.doctorRecyclerView.visibility)

        // Nothing found: the empty view instead of the list.
        binding.searchView.setQuery("zzz", true)
        // The empty result appears asynchronously, so the test waits for the empty view before
        // checking that both other views are hidden.
        waitUntil { binding.emptySearchView.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.doctorRecyclerView.visibility)
        assertEquals(View.GONE, binding.mainLayout.visibility)
    }

    @Test
    fun contactButtonsStartTheirIntents() {
        val binding = home().binding
        // Both phone buttons start ACTION_DIAL, which opens the dialer with the number filled in
        // and does not place the call.
        binding.callButton.performClick()
        assertStarted(Intent.ACTION_DIAL, "tel:01000000000")
        binding.landlineButton.performClick()
        assertStarted(Intent.ACTION_DIAL, "tel:0500000000")

        // The chat link carries the whatsapp_header string and two newlines, URL-encoded as UTF-8;
        // the ask button must produce exactly the same link.
        val chat = "whatsapp://send?phone=+201000000000&text=" +
            URLEncoder.encode(app.getString(R.string.whatsapp_header) + "\n\n", "UTF-8")
        binding.whatsappButton.performClick()
        assertStarted(Intent.ACTION_VIEW, chat)
        binding.askButton.performClick()
        assertStarted(Intent.ACTION_VIEW, chat)

        // With a user set, the camera button's message is the prescription string followed by the
        // user's name, phone and address, each on its own line.
        UserHolder.currentUser = User("u1", "سارة", "01011111111", "المنصورة", 30.0, 31.0)
        binding.cameraButton.performClick()
        val prescription = app.getString(R.string.prescription) + "\n\nسارة\n01011111111\nالمنصورة\n\n"
        assertStarted(Intent.ACTION_VIEW, "whatsapp://send?phone=+201000000000&text=" + URLEncoder.encode(prescription, "UTF-8"))

        // Without the Facebook app the web pages open.
        binding.facebookButton.performClick()
        assertStarted(Intent.ACTION_VIEW, "https://www.facebook.com/example.page")
        binding.ownerLogo.performClick()
        assertStarted(Intent.ACTION_VIEW, "https://www.facebook.com/profile.php?id=100000000000002")
    }

    @Test
    fun facebookButtonsOpenTheFacebookAppWhenInstalled() {
        // Installing the package makes the package manager report the app as present, which
        // switches the buttons to its own links.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.facebook.katana"
            applicationInfo = ApplicationInfo().apply { packageName = "com.facebook.katana" }
        })
        home().binding.facebookButton.performClick()
        val intent = startedIntent()
        assertEquals("fb://page/100000000000001", intent.dataString)
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK and nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        home().binding.ownerLogo.performClick()
        assertEquals("fb://profile/100000000000003", startedIntent().dataString)
    }

    @Test
    fun navigationButtonsOpenTheirScreens() {
        // Every button shown on home has a click listener.
        val idle = home().binding.root.views().filter { it is Button && it.isShown && !it.hasOnClickListeners() }
        assertEquals(emptyList<View>(), idle)

        home().binding.firstAidButton.performClick()
        waitUntil { activity.navController.currentDestination!!.id == R.id.categoryFragment }
        // The category screen gets its data type through the "dataType" argument.
        assertEquals("خدمات تمريض منزلي", activity.navController.currentBackStackEntry!!.arguments!!.getString("dataType"))
        activity.navController.popBackStack()
        // The test waits until home is current again and its view is recreated, since the next
        // step reads home().binding.
        waitUntil { activity.screen() is HomeFragment && activity.screen().view != null }

        // Both offers buttons show all the offers.
        for (button in listOf(home().binding.latestOffersButton, home().binding.articlesButton)) {
            button.performClick()
            waitUntil { activity.navController.currentDestination!!.id == R.id.articlesFragment }
            activity.navController.popBackStack()
            waitUntil { activity.screen() is HomeFragment && activity.screen().view != null }
        }

        home().binding.phoneListButton.performClick()
        waitUntil { activity.navController.currentDestination!!.id == R.id.fragmentDoctors }
    }

    @Test
    fun phoneListPageDialsItsTelLinks() {
        home().binding.phoneListButton.performClick()
        waitUntil { activity.navController.currentDestination!!.id == R.id.fragmentDoctors }
        // The phone list screen's WebView, found by its id inside the fragment's view.
        val page = (activity.screen() as FragmentDoctors).requireView().findViewById<WebView>(R.id.web_page)!!
        // Returning true means the client dealt with the tel link itself, by starting the dial
        // intent, and the page does not load it.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, request("tel:0123456789")))
        assertStarted(Intent.ACTION_DIAL, "tel:0123456789")
        // Other links load in the page.
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(page, request("https://example.org/")))
    }

    /**
     * Builds a request for shouldOverrideUrlLoading: the given URL, read as a main-frame GET with
     * a user gesture, no redirect and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun mapMarkerOffersDirections() {
        val home = home()
        // Called inside with(home), so the fragment is a receiver in scope for the call.
        with(home) { home.viewModel.onMapMarkerClicked() }
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button starts turn-by-turn navigation to the pharmacy's coordinates.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertStarted(Intent.ACTION_VIEW, "google.navigation:q=30.7295157143831, 31.291001042329622")

        with(home) { home.viewModel.onMapMarkerClicked() }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button starts a geo link to the same point, labelled with the pharmacy_name
        // string.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertStarted(Intent.ACTION_VIEW, "geo:0,0?q=30.7295157143831,31.291001042329622(" + app.getString(R.string.pharmacy_name) + ")")
    }
}
