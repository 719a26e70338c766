/*
 * Robolectric tests of the app shell. Each test starts SplashScreen, lets the main looper's clock
 * run through its fade, then builds MainActivity from the intent the splash started and checks
 * where navigation lands. The first screen depends on the user values saved in default shared
 * preferences, so saveUser must run before start to have an effect. The Firebase provider is set
 * up before each test, and Koin is stopped after each one so that the next test's application can
 * start it again.
 */
package com.dorrofen.android.mypharmacy

import android.Manifest
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app shell: start from the launcher, drawer, cart icon, up navigation, notification permission. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @Before
    fun createFirebaseInitProvider() {
        // The platform creates the manifest's providers when the process starts; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stopDependencyInjection() {
        // Each test's MyApp starts Koin again.
        stopKoin()
    }

    /** Starts the launcher activity, lets its fade end and opens the main screen it starts. */
    private fun start(): MainActivity {
        // Only create() runs here, so the splash view's alpha can be checked at 0 before the
        // activity becomes visible.
        val controller = Robolectric.buildActivity(SplashScreen::class.java).create()
        val splash = controller.get()
        val splashView = splash.findViewById<View>(R.id.splash_view)!!
        assertEquals(0f, splashView.alpha, 0f)
        controller.start().resume().visible()
        // Three seconds of looper clock let the fade reach alpha 1, after which the splash
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1f, splashView.alpha, 0f)
        assertTrue(splash.isFinishing)
        // nextStartedActivity takes the intent the splash launched. Building MainActivity from it
        // keeps whatever extras the splash put in it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    /**
     * Throws when no destination is set, which fails the test.
     */
    private val MainActivity.destination get() = navController.currentDestination!!.id

    /**
     * commit() writes synchronously, so the next start() reads these values.
     */
    private fun saveUser(user: String, skipped: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("user_data", user).putBoolean("user_data_skipped", skipped).commit()
    }

    @Test
    fun firstRunOpensLogin() {
        val main = start()
        assertEquals(R.id.loginFragment, main.destination)
        // Up on the only screen stays there.
        assertFalse(main.onSupportNavigateUp())
        assertEquals(R.id.loginFragment, main.destination)
    }

    @Test
    fun savedOrSkippedUserOpensHome() {
        // A non-empty user, and an empty user who skipped login, both lead home. The second
        // start() reads the overwritten preferences.
        saveUser("added", false)
        assertEquals(R.id.homeFragment, start().destination)
        saveUser("", true)
        assertEquals(R.id.homeFragment, start().destination)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        saveUser("added", false)
        val main = start()
        val drawer = main.findViewById<DrawerLayout>(R.id.my_drawer_layout)!!
        val menu = main.findViewById<NavigationView>(R.id.drawer_navigation_view)!!.menu
        // The list ends on homeFragment, so the orders check below starts from home.
        for (screen in listOf(R.id.toolsFragment, R.id.fragmentDoctors, R.id.cartFragment,
                R.id.userDataFragment, R.id.homeFragment)) {
            // The drawer is reopened on each pass because choosing an item closes it, as the last
            // assertion checks.
            drawer.openDrawer(GravityCompat.START)
            idle()
            assertTrue(menu.performIdentifierAction(screen, 0))
            idle()
            assertEquals(screen, main.destination)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
        // My orders opens, and sends a guest on to login.
        assertTrue(menu.performIdentifierAction(R.id.ordersFragment, 0))
        idle()
        assertEquals(R.id.loginFragment, main.destination)
    }

    @Test
    fun cartIconOpensCartAndUpReturns() {
        saveUser("added", false)
        val main = start()
        // Clicks the cart item of the activity's options menu.
        shadowOf(main).clickMenuItem(R.id.cart_icon)
        idle()
        assertEquals(R.id.cartFragment, main.destination)
        assertTrue(main.onSupportNavigateUp())
        idle()
        assertEquals(R.id.homeFragment, main.destination)
    }

    @Test
    fun notificationPermissionIsAskedUntilGranted() {
        // On fresh preferences with the permission not granted, the first start asks for
        // POST_NOTIFICATIONS. Once it is granted, a second start asks for nothing, so
        // lastRequestedPermission stays null.
        val asked = start()
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in
            shadowOf(asked).lastRequestedPermission.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(shadowOf(start()).lastRequestedPermission)
    }
}
