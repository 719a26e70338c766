package com.dorrofen.android.mypharmacy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.articles.ApiClient
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.getDefaultPreferences
import org.junit.rules.ExternalResource
import server.ShopServer
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.time.Duration

// What the test classes share: the shop server stand-in, starting the app and waiting for its work.

/** Points the `pharmacy.api.url` setting at a free port of this machine unless the build has set it. */
fun setApiUrlToFreePortIfUnset() {
    if (System.getProperty("pharmacy.api.url") == null) {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("pharmacy.api.url", "http://127.0.0.1:$port/")
    }
}

/** Starts the shop server stand-in with its catalogue on the port of the `pharmacy.api.url` setting. */
fun startShopServer(): ShopServer {
    setApiUrlToFreePortIfUnset()
    return ShopServer.start(URI(ApiClient.baseUrl).port, File(ShopServer.DEFAULT_CATALOGUE))
}

/** The shop server stand-in for a test class (a `@ClassRule`): started before its tests and stopped after them. */
class ShopServerRule : ExternalResource() {
    private lateinit var server: ShopServer

    fun start() {
        server = startShopServer()
    }

    fun stop() = server.stop()

    override fun before() = start()

    override fun after() = stop()
}

/** Starts MainActivity (on [intent] if given), first installing the manifest's Firebase provider as Android does. */
fun startMainActivity(intent: Intent? = null): MainActivity {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Starts MainActivity as a saved user, whom the app opens on the home screen (or on [intent]'s destination). */
fun startMainActivityAsSavedUser(intent: Intent? = null): MainActivity {
    getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_data", "added").apply()
    return startMainActivity(intent)
}

/** Runs the work queued on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main thread until [done] holds (database and server work happen on other threads). */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        // Lets the clock run, so that frames (layout of new list rows) are drawn too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (done()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** The screen (fragment) that the navigation host shows now. */
fun MainActivity.screen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** The data binding of the screen shown now. */
fun <T : ViewDataBinding> MainActivity.binding(): T = DataBindingUtil.getBinding<T>(screen().requireView())!!

/** The items that the list's adapter holds. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.items(): List<T> = (adapter as ListAdapter<Any, *>).currentList as List<T>

/** The row of [position], once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** This view and all the views inside it. */
fun View.views(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).views() } else listOf(this)
