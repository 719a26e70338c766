/*
 * Feeds messages to the Firebase and Huawei messaging services built by Robolectric. It reads back
 * the one notification posted, its title and text extras, and the activity intent behind its tap.
 * A data message's tap intent carries an Article in the navigation deep-link extras, and
 * openedDetail starts the main activity with it to check that it lands on the detail screen with
 * the same article. The token tests check AppConstants.pushToken, which restore puts back after
 * each test along with UserHolder.currentUser. The last test checks that a new token reaches the
 * order request's query, through a local HttpServer.
 */
package push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.room.Room
import app.articles.ApiClient
import app.dao.UserHolder
import app.home.bindingadapters.AppConstants
import app.pharmacy.repo.PharmacyRepository
import com.dorrofen.android.mypharmacy.MainActivity
import com.dorrofen.android.mypharmacy.data.local.Article
import com.dorrofen.android.mypharmacy.data.local.PharmacyDatabase
import com.dorrofen.android.mypharmacy.data.local.User
import com.dorrofen.android.mypharmacy.setApiUrlToFreePortIfUnset
import com.dorrofen.android.mypharmacy.startMainActivityAsSavedUser
import com.dorrofen.android.mypharmacy.utils.MyFirebaseMessagingService
import com.dorrofen.android.mypharmacy.utils.MyHuaweiMessagingService
import com.dorrofen.android.mypharmacy_ghoniempharmacy.R
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

/**
 * Push: a message handed to either messaging service becomes a notification whose tap opens the
 * article's detail (or the app), and a new push token goes out with the next order.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is created, before a test sets a token, so restore can put back
     * the earlier value.
     */
    private val savedToken = AppConstants.pushToken
    private val savedUser = UserHolder.currentUser

    @After
    fun restore() {
        AppConstants.pushToken = savedToken
        UserHolder.currentUser = savedUser
        // Each test's application starts Koin anew.
        stopKoin()
    }

    /**
     * single() fails when no notification or more than one was posted, so each test checks exactly
     * one.
     */
    private fun posted(): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /**
     * Gives null when the extra is absent, rather than throwing.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    /** The intent that a tap on the notification starts. */
    private fun tapIntent(notification: Notification): Intent {
        // isActivityIntent requires that the tap starts an activity rather than sending a
        // broadcast or starting a service; the last saved intent is the one that tap starts.
        val pending = shadowOf(notification.contentIntent)
        assertTrue(pending.isActivityIntent)
        return pending.savedIntents.last()
    }

    /**
     * The Navigation library puts a deep link's arguments under this extra; it is absent when the
     * tap only opens the app, so this gives null then.
     */
    private fun deepLinkArticle(tap: Intent): Article? =
        tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")?.getParcelable("article")

    /**
     * Starts the app of a registered user with the tapped intent and returns the article of the
     * destination it shows.
     */
    private fun openedDetail(tap: Intent): Article {
        val entry = startMainActivityAsSavedUser(tap).navController.currentBackStackEntry!!
        assertEquals(R.id.detailFragment, entry.destination.id)
        return entry.arguments!!.getParcelable("article")!!
    }

    @Test
    fun firebaseDataMessage_notifiesAndTheTapOpensTheArticleDetail() {
        // Every value is a string; the id "5" must come out as itemId 5.
        val data = Bundle().apply {
            putString("offer", "offers"); putString("title", "بروفين 400"); putString("detail", "مسكن للألم")
            putString("img_url", "/img/brufen.png"); putString("id", "5")
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data))

        val notification = posted()
        // For a data message the title is the app's name, and the message's own title becomes the
        // notification text.
        assertEquals(app.getString(R.string.app_name), notification.text(Notification.EXTRA_TITLE))
        assertEquals("بروفين 400", notification.text(Notification.EXTRA_TEXT))
        val tap = tapIntent(notification)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val article = deepLinkArticle(tap)!!
        assertEquals(listOf("offers", "بروفين 400", "مسكن للألم", "/img/brufen.png"),
            listOf(article.type, article.title, article.details, article.imgUrl))
        assertEquals(5, article.itemId)

        assertEquals(article, openedDetail(tap))
    }

    @Test
    fun firebaseNotificationMessage_showsItsTitleAndOpensTheApp() {
        // These are the keys Firebase uses for a notification payload; this message has a title
        // and no article data.
        val message = Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "عروض اليوم") }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(message))

        val notification = posted()
        assertEquals("عروض اليوم", notification.text(Notification.EXTRA_TITLE))
        val tap = tapIntent(notification)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertNull(deepLinkArticle(tap))
    }

    /**
     * The Huawei message carries its whole payload as one JSON string under "data".
     */
    private fun huaweiMessage(json: JSONObject) =
        com.huawei.hms.push.RemoteMessage(Bundle().apply { putString("data", json.toString()) })

    @Test
    fun huaweiDataMessage_notifiesAndTheTapOpensTheArticleDetail() {
        // Type "data" selects the article path; the id "7" must come out as itemId 7.
        val json = JSONObject().put("type", "data").put("offer", "news").put("title", "فيتامين سي")
            .put("detail", "مكمل غذائي").put("img_url", "/img/c.png").put("id", "7")
        Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
            .onMessageReceived(huaweiMessage(json))

        val notification = posted()
        assertEquals("فيتامين سي", notification.text(Notification.EXTRA_TEXT))
        val article = deepLinkArticle(tapIntent(notification))!!
        assertEquals(listOf("news", "فيتامين سي", "مكمل غذائي"), listOf(article.type, article.title, article.details))
        assertEquals(7, article.itemId)

        // tapIntent is called again here; it reads the same pending intent, so the same article
        // opens.
        assertEquals(article, openedDetail(tapIntent(notification)))
    }

    @Test
    fun huaweiOtherMessage_showsTitleAndDetailAndOpensTheApp() {
        // Any type other than "data" gives a notification with its title and detail, and the tap
        // opens the app with no article.
        val json = JSONObject().put("type", "notice").put("title", "مواعيد العمل").put("detail", "نفتح من التاسعة")
        Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
            .onMessageReceived(huaweiMessage(json))

        val notification = posted()
        assertEquals("مواعيد العمل", notification.text(Notification.EXTRA_TITLE))
        assertEquals("نفتح من التاسعة", notification.text(Notification.EXTRA_TEXT))
        assertNull(deepLinkArticle(tapIntent(notification)))
    }

    @Test
    fun huaweiToken_isKeptButAnEmptyOneIsIgnored() {
        val service = Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
        service.onNewToken("hms-token-1")
        assertEquals("hms-token-1", AppConstants.pushToken)
        service.onNewToken("")
        // Both overloads of onNewToken ignore an empty token, so the first one is kept.
        service.onNewToken("", null)
        assertEquals("hms-token-1", AppConstants.pushToken)
        // The two-argument overload accepts a null second argument and still stores a non-empty
        // token.
        service.onNewToken("hms-token-2", null)
        assertEquals("hms-token-2", AppConstants.pushToken)
    }

    @Test
    fun newFirebaseToken_isSentWithTheNextOrder() = runBlocking {
        // The order goes to the shop server's address; a server on that port of this machine
        // records what it is sent.
        setApiUrlToFreePortIfUnset()
        val received = mutableListOf<Map<String, String>>()
        // Binds on the loopback address at the port of ApiClient.baseUrl; a backlog of 0 lets the
        // system choose the default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(ApiClient.baseUrl).port), 0)
        server.createContext("/") { exchange ->
            received += exchange.requestURI.rawQuery.split("&").associate {
                val (key, value) = it.split("=", limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }
            // Replies with "Order Submitted" and its exact length, which is the text completeOrder
            // is expected to return.
            val body = "Order Submitted".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // An in-memory Room database gives the repository a DAO without writing any file.
        val db = Room.inMemoryDatabaseBuilder(app, PharmacyDatabase::class.java).build()
        try {
            // The service keeps the new token, and the next order must carry it.
            Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
            UserHolder.currentUser = User("u-1", "أحمد", "01000000002", "المنصورة", 31.04, 31.38)

            assertEquals("Order Submitted", PharmacyRepository(db.dao()).completeOrder("{\"cart\":[]}"))
            // single() also proves that exactly one request reached the server.
            assertEquals("fcm-token-1", received.single()["token"])
            assertEquals("01000000002", received.single()["user"])
        } finally {
            // Runs even when an assertion fails, so the database is closed and the port is freed
            // at once, with no stop delay.
            db.close()
            server.stop(0)
        }
    }
}
