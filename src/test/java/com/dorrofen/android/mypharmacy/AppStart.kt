package com.dorrofen.android.mypharmacy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.articles.ApiClient
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ShopServer
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.time.Duration

/**
 * The app's start (README: `bash scripts/start.sh`), not a test: surefire's default pattern leaves it out.
 * Starts the shop server stand-in on the port of the `pharmacy.api.url` setting, runs the launcher activity
 * (SplashScreen) in Robolectric, follows it to MainActivity, prints the texts the user sees and writes a
 * screenshot to `target/start-screen.png`. `-Dstart.skipLogin=true` starts as a user who skipped the login before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStart {

    @Test
    fun start() {
        val server = ShopServer.start(URI(ApiClient.baseUrl).port, File(ShopServer.DEFAULT_CATALOGUE))
        try {
            // Android installs the manifest's content providers at start; Robolectric leaves that to its caller.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
            if (System.getProperty("start.skipLogin") == "true") {
                // As after an earlier run whose user tapped Skip on the login screen.
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("user_data_skipped", true).commit()
            }
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
                .setup().get()
            // Loads from the server run off the main thread: let them finish and post their results.
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val root = main.window.decorView
            println("=== Screen: ${main.navController.currentDestination?.label} ===")
            printTexts(root)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png").absoluteFile
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== Screenshot: $png ===")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        // A field's hint stands for its empty text, as the user sees it.
        val text = if (view is TextView) view.text.ifBlank { view.hint ?: "" } else ""
        if (text.isNotBlank()) println(text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
