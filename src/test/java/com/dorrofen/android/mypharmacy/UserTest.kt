/*
 * Drives the main activity under Robolectric through the user's own flows: the login form's check
 * and skip, saving a new user's location, editing a known user's location and phone from the
 * profile, and the orders list and an order's detail. Each test starts the activity fresh with
 * start or startRegistered and acts on the bindings of the current screen. It then checks the
 * navigation destination, the toasts, the shared preferences, the DAO taken from Koin and
 * UserHolder.currentUser. The class rule's server serves every test in the class. tearDown puts
 * back the shared user holder and stops Koin, because each test's application starts Koin again.
 */
package com.dorrofen.android.mypharmacy

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import preferences.getDefaultPreferences
import app.dao.PharmacyDataDao
import app.dao.UserHolder
import app.databinding.EditBinding
import app.databinding.ListLoadingBinding
import app.databinding.LocationFormBinding
import app.databinding.OrderSummaryBinding
import app.databinding.SaveLocationBinding
import app.databinding.UserFormBinding
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.data.local.User
import com.dorrofen.android.mypharmacy.login.SelectLocationFragment
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * What the user does on their screens: login, the delivery location, the profile and its edit
 * screen, my orders and an order's detail.
 */
@RunWith(RobolectricTestRunner::class)
class UserTest {

    companion object {
        @JvmField
        @ClassRule
        val shopServer = ShopServerRule()
    }

    /**
     * Read when JUnit creates the test instance, before any test step runs, so tearDown can
     * restore whatever user the shared holder had before the test changed it.
     */
    private val guest = UserHolder.currentUser
    /**
     * A getter, so each read returns the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = getDefaultPreferences(app)
    private lateinit var activity: MainActivity
    /**
     * A getter, so activity is only read after start() has set it; reading it earlier throws,
     * since activity is lateinit.
     */
    private val nav: NavController get() = activity.navController

    @After
    fun tearDown() {
        // Restored before Koin stops, so the next test does not start with this test's user still
        // in the shared holder.
        UserHolder.currentUser = guest
        stopKoin()
    }

    private fun start() {
        activity = startMainActivity()
        idle()
    }

    /**
     * Navigates straight to a destination without its button, then idles so the destination's view
     * exists before a test reads its binding.
     */
    private fun open(destination: Int) {
        nav.navigate(destination)
        idle()
    }

    /**
     * Resolved on every read from the Koin graph now running. startRegistered uses it before the
     * activity starts, so Koin must already be up once the test's application exists.
     */
    private val dao get() = GlobalContext.get().get<PharmacyDataDao>()

    /** Starts the app with a registered user stored: the app loads it at start (HomeViewModel). */
    private fun startRegistered(tel: String): User {
        // The phone number goes into the id, so every test that calls this stores a distinct user;
        // the coordinates 30.05 and 31.25 are what the location screen is later expected to open
        // at.
        val user = User("user-$tel", "Ali", tel, "Cairo", 30.05, 31.25)
        runBlocking { dao.insertUserRecord(user) }
        start()
        // The stored user is loaded asynchronously at start, so the test waits until the holder
        // equals the inserted record.
        waitUntil { UserHolder.currentUser == user }
        return user
    }

    private fun loginFilled(): UserFormBinding {
        start()
        // With no stored user, the app is expected to open on the login screen.
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        val form = activity.binding<UserFormBinding>()
        form.nameInput.setText("Ali")
        form.telInput.setText("0100000001")
        return form
    }

    @Test
    fun loginRefusesAnEmptyFieldAndNextOpensTheLocationScreen() {
        val form = loginFilled()
        // The address is still empty here, so this click must be refused with the toast and no
        // navigation.
        form.nextButton.performClick()
        idle()
        assertEquals(app.getString(R.string.complete_enteries), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)

        form.addressInput.setText("Cairo")
        form.nextButton.performClick()
        idle()
        assertEquals(R.id.selectLocationFragment, nav.currentDestination!!.id)
    }

    @Test
    fun loginSkipIsRememberedAndOpensHome() {
        val form = loginFilled()
        form.skipButton.performClick()
        idle()
        assertTrue(prefs.getBoolean("user_data_skipped", false))
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun savingTheLocationStoresTheNewUserAndOpensHome() {
        val form = loginFilled()
        form.addressInput.setText("Cairo")
        form.nextButton.performClick()
        idle()
        val location = activity.screen() as SelectLocationFragment
        // The location is set on the fragment directly rather than picked on the map; the save
        // button stores whatever lastLocation holds.
        location.lastLocation = LatLng(30.1, 31.2)
        activity.binding<SaveLocationBinding>().saveButton.performClick()

        // The insert is asynchronous, so the test waits for a row; single() below then also
        // requires that exactly one user was stored.
        waitUntil { runBlocking { dao.getAllUsers() }.isNotEmpty() }
        val stored = runBlocking { dao.getAllUsers() }.single()
        assertEquals(stored, UserHolder.currentUser)
        // The stored id must be something other than the literal text "NULL".
        assertNotEquals("NULL", stored.id)
        assertEquals(listOf("Ali", "0100000001", "Cairo"), listOf(stored.name, stored.tel, stored.address))
        assertEquals(30.1, stored.lat!!, 0.0)
        assertEquals(31.2, stored.lang!!, 0.0)
        // Saving also marks the "user_data" preference as "added", next to the DAO row.
        assertEquals("added", prefs.getString("user_data", ""))
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun editLocationFromTheProfileUpdatesAKnownUser() {
        val user = startRegistered("0100000002")
        open(R.id.userDataFragment)
        activity.binding<LocationFormBinding>().editLocationButton.performClick()
        idle()
        assertEquals(R.id.selectLocationFragment, nav.currentDestination!!.id)

        val location = activity.screen() as SelectLocationFragment
        // The location screen opens at the known user's stored coordinates, 30.05 and 31.25.
        assertEquals(LatLng(30.05, 31.25), location.location)
        location.lastLocation = LatLng(29.9, 31.1)
        activity.binding<SaveLocationBinding>().saveButton.performClick()

        // Waits for the update to land; single() also proves the edit changed the existing row
        // instead of adding a second one.
        waitUntil { runBlocking { dao.getAllUsers() }.single().lat == 29.9 }
        val stored = runBlocking { dao.getAllUsers() }.single()
        // Only lat and lang differ from the starting user; every other field must be kept.
        assertEquals(user.copy(lat = 29.9, lang = 31.1), stored)
        assertEquals(stored, UserHolder.currentUser)
        // Unlike a first-time save, editing from the profile leaves the app on the location
        // screen.
        assertEquals(R.id.selectLocationFragment, nav.currentDestination!!.id)
    }

    @Test
    fun profileShowsTheUserAndEditsThePhoneNumber() {
        startRegistered("0100000003")
        open(R.id.userDataFragment)
        val profile = activity.binding<LocationFormBinding>()
        assertEquals("Ali", profile.titleText.text.toString())
        assertEquals("0100000003", profile.detailText.text.toString())
        assertEquals("Cairo", profile.subtitleText.text.toString())
        assertEquals(View.VISIBLE, profile.editTelButton.visibility)

        profile.editTelButton.performClick()
        idle()
        assertEquals(R.id.editUserFragment, nav.currentDestination!!.id)
        val edit = activity.binding<EditBinding>()
        assertEquals("0100000003", edit.editText.text.toString())

        // Unchanged, then empty: both refused with the message, nothing stored.
        edit.submitButton.performClick()
        assertEquals(app.getString(R.string.complete_enteries), ShadowToast.getTextOfLatestToast())
        edit.editText.setText("")
        edit.submitButton.performClick()
        // Two toasts in total: one for the unchanged number and one for the empty one.
        assertEquals(2, ShadowToast.shownToastCount())

        edit.editText.setText("0100000033")
        edit.submitButton.performClick()
        waitUntil { UserHolder.currentUser.tel == "0100000033" }
        assertEquals("0100000033", runBlocking { dao.getAllUsers() }.single().tel)
        // Still two toasts, so the accepted change shows no further message.
        assertEquals(2, ShadowToast.shownToastCount())
        nav.popBackStack()
        idle()
        // After going back, the profile shows the new number, not the one it showed before the
        // edit.
        assertEquals("0100000033", activity.binding<LocationFormBinding>().detailText.text.toString())
    }

    @Test
    fun myOrdersSendsAGuestToLogin() {
        start()
        open(R.id.ordersFragment)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // The orders screen gives way to login, so going back does not land on it again.
        assertNotEquals(R.id.ordersFragment, nav.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun myOrdersListsTheUsersOrdersAndOpensOneWithItsItems() {
        startRegistered("0100000004")
        // A cart of two items; the second is marked unavailable, and the detail screen is later
        // expected to list both.
        val cart = JSONArray()
            .put(JSONObject().put("id", 7).put("name", "Panadol").put("quantity", 2).put("price", 25.5)
                .put("imgUrl", "").put("seller", "").put("availability", true))
            .put(JSONObject().put("id", 8).put("name", "Vitamin C").put("quantity", 1).put("price", 40.0)
                .put("imgUrl", "").put("seller", "").put("availability", false))
        val details = JSONObject().put("cart", cart).put("user", JSONObject().put("tel", "0100000004"))
            .put("notes", "after 5 pm").put("order_notes", "")
        // The order is placed through the repository, straight to the class rule's server, whose
        // reply is the text "Order Submitted".
        assertEquals("Order Submitted", runBlocking { GlobalContext.get().get<PharmacyRepository>().completeOrder(details.toString()) })

        open(R.id.ordersFragment)
        val list = activity.binding<ListLoadingBinding>().recyclerView
        // The list loads asynchronously; the test waits until it holds the one order just placed.
        waitUntil { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        idle()

        assertEquals(R.id.orderDetailFragment, nav.currentDestination!!.id)
        val detail = activity.binding<OrderSummaryBinding>()
        assertEquals(2, detail.cartRecyclerView.adapter!!.itemCount)
        // Collects the text of every shown TextView in the detail screen; the list is passed as
        // the assertion message so a failure prints what was on screen.
        val texts = detail.root.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        // A newly placed order shows the pending status text.
        assertTrue(texts.toString(), app.getString(R.string.pending_text) in texts)
        assertTrue(texts.toString(), "after 5 pm" in texts)
    }
}
