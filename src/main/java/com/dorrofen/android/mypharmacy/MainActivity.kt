/*
 * Hosts the app's navigation. onCreate sets the layout, takes the NavController from the nav host
 * and wires the toolbar, the drawer and the up button. It then asks for the notification
 * permission, subscribes to a push topic through Huawei or Firebase, and picks the graph's start
 * destination from stored preferences. Up navigation either pops the back stack or, when only one
 * destination remains, starts a rebuilt task stack and finishes this activity. navController and
 * drawerLayout are set in onCreate, and reading them earlier throws.
 */
package com.dorrofen.android.mypharmacy

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.home.bindingadapters.AppConstants
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.push.HmsMessaging
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.core.os.bundleOf
import push.HuaweiPushThread
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

class MainActivity : AppCompatActivity() {

    lateinit var navController : NavController
    lateinit var drawerLayout: DrawerLayout
    /**
     * In the shown code it caches only the toolbar lookup.
     */
    val viewCache = LinkedHashMap<Int, View>()

    companion object {
        const val zero = 0
    }

    /**
     * Asks for the notification permission; the answer is only logged.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> Log.i("MainActivity", "notifications allowed: $granted") }

    // Navigates up; when the activity was opened from a deep link the task is rebuilt first
    override fun onSupportNavigateUp(): Boolean {
        val controller = navController
        // With one destination on the back stack, up is handled below by starting a rebuilt task.
        // Otherwise popBackStack() handles it.
        val navigatedUp = if (controller.currentBackStack.value.count { it.destination !is NavGraph } == 1) {
            // The extras decide the path: without deep link ids the parent chain is walked, and
            // with them the stored deep link is replayed.
            val extras = intent?.extras
            run {
                // Without deep link ids, walk up the parents to the first one whose startDestinationId differs from
                // the id of the destination below it. That parent becomes the up target.
                if (extras?.getIntArray(NavController.KEY_DEEP_LINK_IDS) == null) {
                    // At least one destination is on the back stack here, so the current
                    // destination is assumed non-null.
                    val current = controller.currentDestination!!
                    var destinationId = current.id
                    var parent = current.parent
                    while (parent != null) {
                        // Example: current id 7 sits in graph 20 whose start is 7, and graph 20
                        // sits in root 1 whose start is 3. At graph 20 the ids match, so the walk
                        // moves up with id 20. At the root, 3 differs from 20, so root 1 becomes
                        // the up target.
                        if (parent.startDestinationId != destinationId) {
                            val args = Bundle()
                            // The launching intent and any arguments matched from its data are
                            // passed on, so the rebuilt destination can still read them.
                            if (intent != null && intent.data != null) {
                                args.putParcelable(
                                    NavController.KEY_DEEP_LINK_INTENT,
                                    intent
                                )
                                val match = controller.graph.matchDeepLink(NavDeepLinkRequest(intent.data, intent.action, intent.type))
                                if (match != null) {
                                    args.putAll(match.destination.addInDefaultArgs(match.matchingArgs))
                                }
                            }
                            val builder = controller.createDeepLink()
                            builder.setDestination(parent.id)
                            builder.setArguments(args)
                            builder.createTaskStackBuilder().startActivities()
                            // Ending this activity after starting the new stack leaves only the
                            // rebuilt task.
                            finish()
                            return@run true
                        }
                        destinationId = parent.id
                        parent = parent.parent
                    }
                    // Reaching the root without a mismatch means there is nothing to go up to, so
                    // false lets super handle it.
                    return@run false
                }
                // The deep link path runs only when the controller has handled a deep link.
                if (controller.saveState()?.getBoolean("android-support-nav:controller:deepLinkHandled") == true) {
                    // Both !! are backed by the first check, which already found the id array, and
                    // so the extras, non-null.
                    val intentExtras = intent.extras!!
                    val ids = intentExtras.getIntArray(NavController.KEY_DEEP_LINK_IDS)!!
                    val destinationIds = ArrayList<Int>(ids.size)
                    for (id in ids) {
                        destinationIds.add(id)
                    }
                    val argsList =
                        intentExtras.getParcelableArrayList<Bundle>(NavController.KEY_DEEP_LINK_ARGS)
                    // The last id is removed and compared with the current destination below. Its
                    // args entry is removed too, so indexes in argsList stay aligned with
                    // destinationIds in the loop further down.
                    var destinationId = destinationIds.removeLast()
                    argsList?.removeLast()
                    // With a single id there is no parent left to rebuild, so the method falls
                    // through to false.
                    if (!destinationIds.isEmpty()) {
                        val destination = controller.findDestination(destinationId)
                        // A graph id is swapped for the id findStartDestination() gives for it, so it can match
                        // the current destination.
                        if (destination is NavGraph) {
                            destinationId = destination.findStartDestination().id
                        }
                        val current = controller.currentDestination
                        // The stack is rebuilt only when the removed id matches where the
                        // controller stands. For example, ids [1, 4, 9] with current 9 start a
                        // task with destinations 1 and 4.
                        if (current != null && destinationId == current.id) {
                            val builder = controller.createDeepLink()
                            val args = bundleOf(Pair(NavController.KEY_DEEP_LINK_INTENT, intent))
                            val deepLinkExtras = intentExtras.getBundle(NavController.KEY_DEEP_LINK_EXTRAS)
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras)
                            }
                            builder.setArguments(args)
                            destinationIds.forEachIndexed { index, id ->
                                builder.addDestination(id, argsList?.get(index))
                            }
                            builder.createTaskStackBuilder().startActivities()
                            finish()
                            return@run true
                        }
                    }
                }
                false
            }
        } else {
            // popBackStack gives false when nothing was popped, and then super.onSupportNavigateUp
            // runs.
            controller.popBackStack()
        }
        // super.onSupportNavigateUp() runs only when neither path navigated.
        return navigatedUp || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast throws if the fragment at that id is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Only a non-null toolbar is stored, so a failed lookup is retried on the next call.
        var toolbarView = viewCache[R.id.myToolBar]
        if (toolbarView == null) {
            toolbarView = findViewById(R.id.myToolBar)
            if (toolbarView != null) {
                viewCache[R.id.myToolBar] = toolbarView
            }
        }
        delegate.setSupportActionBar(toolbarView as Toolbar?)

        val controller = navController
        val topLevelDestinations = HashSet<Int>()
        // Exactly one top-level destination, taken from the graph through findStartDestination().
        topLevelDestinations.add(controller.graph.findStartDestination().id)
        // The lambda is the fallback for up navigation the controller cannot handle; returning
        // false adds no handling of its own. No drawer layout is passed to the configuration.
        setupActionBarWithNavController(controller, AppBarConfiguration(topLevelDestinations, null) { false })
        // setupActionBarWithNavController calls its listener at once with the current entry.
        supportActionBar?.setDisplayShowTitleEnabled(true)

        drawerLayout = findViewById(R.id.my_drawer_layout)!!
        val navView = findViewById<NavigationView>(R.id.drawer_navigation_view)
        // The drawer is closed first. The listener then returns whether navigation to the item's
        // destination succeeded, which decides if the item is shown as selected.
        navView!!.setNavigationItemSelectedListener { item -> drawerLayout.closeDrawer(GravityCompat.START); item.onNavDestinationSelected(navController) }

        findViewById<TextView>(R.id.version_info)!!.text = "V: 1.5 - 10"

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Launching is allowed here because the launcher was registered while the activity
                // was constructed, before it started.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Exactly one push provider is used. On Huawei a push thread starts and the topic
        // subscription is attempted, and errors thrown there are logged rather than rethrown.
        if (AppConstants.isHuawei) {
            HuaweiPushThread(this).start()
            try {
                HmsMessaging.getInstance(this).subscribe("mypharmacy_examplepharmacy")
                    .addOnCompleteListener { task -> Log.i("subscribeHuaweiTopic", "subscribed: " + task.isSuccessful) }
            } catch (e: Exception) {
                Log.e(
                    "subscribeHuaweiTopic",
                    "subscribe failed, catch exception : " + e.message
                )
            }
        } else {
            // The subscription result is not awaited or checked; only the token task below has a
            // listener.
            FirebaseMessaging.getInstance().subscribeToTopic("mypharmacy_examplepharmacy")
            // The token task comes from FirebaseInstanceIdInternal when it is present. Otherwise the
            // token is fetched on FirebaseMessaging's executor and delivered through the task.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> if (task.isSuccessful) AppConstants.pushToken = task.result }
        }


        val navGraph = navController.navInflater.inflate(R.xml.nav_graph)
        // Both preferences come from the default shared preferences file; user_data defaults to
        // empty and the skip flag to false.
        val user = PreferenceManager.getDefaultSharedPreferences(this).getString("user_data", "")
        val skipped = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("user_data_skipped", false)
        // Login is the start destination only when no user data is stored and login was not
        // skipped; either one sends the user straight to home.
        navGraph.setStartDestination(if (user == "" && !skipped) R.id.loginFragment else R.id.homeFragment)
        // The edited graph is set after the start destination is chosen, so the controller begins
        // at that destination.
        navController.setGraph(navGraph, null)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cart_icon)
            // The cart item navigates by destination id, and then super's result is returned even
            // when the cart item was handled.
            navController.navigate(R.id.cartFragment, null)

        return super.onOptionsItemSelected(item)
    }

}
