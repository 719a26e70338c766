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
import app.contract.c_2
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.push.HmsMessaging
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import navigation.j_2
import navigation.p_2
import navigation.q_2
import navigation.u_2
import navigation.x_2
import jb.z_2
import push.HuaweiPushThread
import s2.h_2
import t2.l_2

class MainActivity : e.h_2() {

    lateinit var navController : j_2
    lateinit var drawerLayout: DrawerLayout
    val viewCache = LinkedHashMap<Int, View>()

    companion object {
        const val zero = 0
    }

    /**
     * The counter suffix gives each registration its own key.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        i.c("activity_rq#" + h.getAndIncrement(), this, c_2(), h_2(10, this))

    // Navigates up; when the activity was opened from a deep link the task is rebuilt first
    override fun D(): Boolean {
        val controller = navController
        // When g() is 1, up is handled below by starting a rebuilt task. Otherwise m() handles it.
        val navigatedUp = if (controller.g() == 1) {
            val extras = controller.b?.intent?.extras
            run {
                // Without deep link ids, walk up the parents to the first one whose l differs from
                // the id of the destination below it. That parent becomes the up target.
                if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                    val current = controller.f()!!
                    var destinationId = current.h
                    var parent = current.b
                    while (parent != null) {
                        if (parent.l != destinationId) {
                            val args = Bundle()
                            val activity = controller.b
                            // The launch intent is forwarded only when it carries data, along with
                            // arguments parsed from a matching deep link.
                            if (activity != null && activity.intent != null && controller.b!!.intent.data != null) {
                                args.putParcelable(
                                    "android-support-nav:controller:deepLinkIntent",
                                    controller.b!!.intent
                                )
                                val graph = controller.c_4!!
                                val intent = controller.b!!.intent
                                val match = graph.m(q_2(intent))
                                if (match != null) {
                                    args.putAll(match.a.g(match.b))
                                }
                            }
                            val builder = p_2(controller)
                            p_2.c(builder, parent.h)
                            builder.e = args
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                            // Starts the rebuilt stack and finishes the current activity.
                            builder.a().e()
                            controller.b?.finish()
                            return@run true
                        }
                        destinationId = parent.h
                        parent = parent.b
                    }
                    // Reaching the root with no such parent leaves up unhandled here.
                    return@run false
                }
                // The deep link path runs only when controller.f is set.
                if (controller.f) {
                    val intent = controller.b!!.intent
                    val intentExtras = intent.extras!!
                    val ids = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                    val destinationIds = ArrayList<Int>(ids.size)
                    for (id in ids) {
                        destinationIds.add(id)
                    }
                    val argsList =
                        intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                    // Drop the last id and its args. For example, ids [A, B, C] leave [A, B], and
                    // C is the id checked against the current destination.
                    var destinationId = destinationIds.removeLast()
                    argsList?.removeLast()
                    // A single id leaves no parent to rebuild, so the result is false.
                    if (!destinationIds.isEmpty()) {
                        val destination = j_2.d(controller.h(), destinationId)
                        // A graph id is swapped for the id u_2.a_2.a gives for it, so it can match
                        // the current destination.
                        if (destination is u_2) {
                            destinationId = u_2.a_2.a(destination).h
                        }
                        val current = controller.f()
                        // The stack is rebuilt only if the current destination still equals that
                        // id.
                        if (current != null && destinationId == current.h) {
                            val builder = p_2(controller)
                            val args = z_2.k(Pair("android-support-nav:controller:deepLinkIntent", intent))
                            val deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras)
                            }
                            builder.e = args
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                            // argsList lines up with destinationIds by index because the last item
                            // was removed from both.
                            destinationIds.forEachIndexed { index, id ->
                                builder.d.add(p_2.a_2(id, argsList?.get(index)))
                                if (builder.c != null) {
                                    builder.d()
                                }
                            }
                            builder.a().e()
                            controller.b?.finish()
                            return@run true
                        }
                    }
                }
                false
            }
        } else {
            controller.m()
        }
        // super.D() runs only when neither path navigated.
        return navigatedUp || super.D()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHostFragment = z().D(R.id.nav_host_fragment) as NavHostFragment
        navController = o5.a_2.L(navHostFragment)

        var toolbarView = viewCache[R.id.myToolBar]
        if (toolbarView == null) {
            toolbarView = findViewById(R.id.myToolBar)
            if (toolbarView != null) {
                viewCache[R.id.myToolBar] = toolbarView
            }
        }
        // A missing toolbar passes null, which the nullable cast allows.
        B().v(toolbarView as Toolbar?)

        val controller = navController
        val topLevelDestinations = HashSet<Int>()
        // Exactly one top-level destination, taken from the graph through u_2.a_2.a.
        topLevelDestinations.add(u_2.a_2.a(controller.h()).h)
        val fallback = g1.d()
        val configuration = g1.b_2(topLevelDestinations, null, fallback)
        val listener = g1.a_2(this, configuration)
        controller.p.add(listener)
        // Entries may already exist when the listener is added, so it is called once with the last
        // entry.
        if (!controller.g_3.isEmpty()) {
            val entry = controller.g_3.last()
            listener.a(controller, entry.b, entry.c)
        }
        C()?.n()

        drawerLayout = findViewById(R.id.my_drawer_layout)
        val navView = findViewById<NavigationView>(R.id.drawer_navigation_view)
        navView.setNavigationItemSelectedListener(t2.p_2(7, this))

        findViewById<TextView>(R.id.version_info).text = "V: 1.5 - 10"

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is not requested on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (a0.a_2.a(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Flagged devices use HMS push and all others use Firebase. Both subscribe to the same
        // topic.
        if (AppConstants.isHuawei) {
            HuaweiPushThread(this).start()
            // A failed subscription is logged and does not stop startup.
            try {
                val subscribeTask = HmsMessaging.getInstance(this).subscribe("mypharmacy_examplepharmacy")
                val completeListener = g6.a_2(13)
                val subscribeTaskImpl = subscribeTask as f7.e_2<Void>
                subscribeTaskImpl.b(f7.b_2(e7.h_2.c.b, completeListener))
            } catch (e: Exception) {
                Log.e(
                    "subscribeHuaweiTopic",
                    "subscribe failed, catch exception : " + e.message
                )
            }
        } else {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(o5.d.b())
            }
            messaging.k.p(h_2(8, "mypharmacy_examplepharmacy"))
            val tokenMessaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(o5.d.b())
            }
            val instanceId = tokenMessaging.b
            // The token task comes from b when it is present. Otherwise it is fetched on executor
            // h and delivered through completion.
            val tokenTask: g4.i_2<String> = if (instanceId != null) {
                instanceId.b()
            } else {
                val completion = g4.j_2<String>()
                tokenMessaging.h.execute(s5.h_2(2, tokenMessaging, completion))
                completion.a
            }
            tokenTask.b(l_2(6))
        }


        // The start destination is chosen before the graph is set on the controller.
        val navGraph = (navController.B.value as x_2).b(R.navigation.nav_graph)
        val user = h1.a_2.a(this).getString("user_data", "")
        val skipped = h1.a_2.a(this).getBoolean("user_data_skipped", false)
        // For example, an empty user with skipped false opens loginFragment. A stored user or
        // skipped true opens homeFragment.
        navGraph.r(if (user == "" && !skipped) R.id.loginFragment else R.id.homeFragment)
        navController.s(navGraph, null)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cart_icon)
            // Opening the cart does not consume the event, so super still runs.
            navController.k(R.id.cartFragment, null)

        return super.onOptionsItemSelected(item)
    }

}
