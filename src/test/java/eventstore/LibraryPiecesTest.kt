/*
 * Unit-tests library pieces under Robolectric with a plain Application, so the app's own
 * application class is not used: the crash event store, the permission and intent result
 * contracts, and the config registry. The event store tests write through a FileStore rooted in a
 * fresh temporary folder, with the per-session event cap passed in through Settings.Config. They
 * then check the file names on disk, such as event0000000001_ for the second event when it is
 * persisted as immediate. The contract tests call parseResult, getSynchronousResult and
 * createIntent directly, without launching anything.
 */
package eventstore

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.contract.IntentContract
import app.contract.PermissionsContract
import app.registry.InstanceRegistry
import model.Event
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.DefaultSettingsProvider
import settings.Settings
import java.io.File

/**
 * The library pieces that have logic of their own: the crash event store, the activity-result
 * contracts and the AGConnect config registry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryPiecesTest {

    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards, so one test's event
     * files never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * maxEvents is the cap that persistEvent applies to a session's normal events.
     */
    private fun store(maxEvents: Int): EventStore =
        EventStore(FileStore(folder.root), DefaultSettingsProvider(Settings(Settings.Config(maxEvents))))

    private fun names(files: List<File>) = files.map { it.name }

    @Test
    fun eventStore_persistsEventsAsJsonInTheirSession() {
        val store = store(15)
        store.persistEvent(Event(1000L, "crash", "boom"), "session-1", false)
        // The true flag marks this event as immediate, which gives its file name a trailing
        // underscore.
        store.persistEvent(Event(2000L, "anr", "late"), "session-1", true)

        val sessionDir = File(store.fileStore.sessionsDir, "session-1")
        // File.list returns names in no fixed order, so they are sorted before the comparison.
        assertEquals(listOf("event0000000000", "event0000000001_"), sessionDir.list()!!.sorted())
        val json = JSONObject(EventStore.readFile(File(sessionDir, "event0000000000")))
        assertEquals(1000L, json.getLong("timestamp"))
        assertEquals("crash", json.getString("type"))
        assertEquals("boom", json.getString("message"))
    }

    @Test
    fun eventStore_trimsTheOldestNormalEventsOfTheSession() {
        // With a cap of 3, session "s" gets events 0, then 1 as immediate, then 2 to 5: five
        // normal events, of which 0 and 2 are the oldest and must go.
        val store = store(3)
        store.persistEvent(Event(1L, "crash", "0"), "s", false)
        store.persistEvent(Event(2L, "crash", "1"), "s", true)
        for (i in 2..5) store.persistEvent(Event(i.toLong(), "crash", "$i"), "s", false)
        // Another session's events are neither counted nor deleted.
        store.persistEvent(Event(9L, "crash", "other"), "t", false)

        val kept = File(store.fileStore.sessionsDir, "s").list()!!.sorted()
        // The immediate event ("_") stays; of the five normal ones only the three newest stay.
        assertEquals(listOf("event0000000001_", "event0000000003", "event0000000004", "event0000000005"), kept)
        // Session "t" gets number 6, so the numbering goes on across sessions rather than starting
        // again for each one.
        assertEquals(listOf("event0000000006"), File(store.fileStore.sessionsDir, "t").list()!!.toList())
    }

    @Test
    fun eventStore_listsReportsNewestFirstWithClosedSessionsLast() {
        val store = store(15)
        val files = store.fileStore
        // Files are written straight into the normal, priority and closed directories, so the
        // listing order can be checked without persistEvent.
        for ((dir, name) in listOf(
            files.normalDir to "event0000000002", files.priorityDir to "event0000000005_",
            files.normalDir to "event0000000007", files.closedDir to "event0000000009",
            files.closedDir to "event0000000001"
        )) EventStore.writeFile(File(dir, name), "{}")

        @Suppress("UNCHECKED_CAST")
        val listed = store.listSortedEventFiles() as List<File>
        // Expected order: the open files from normal and priority, newest number first (7, 5_, 2),
        // then the closed ones, again newest first (9, 1).
        assertEquals(
            listOf("event0000000007", "event0000000005_", "event0000000002", "event0000000009", "event0000000001"),
            names(listed)
        )
    }

    @Test
    fun permissionsContract_parsesGrantResultsByPosition() {
        val contract = PermissionsContract()
        // The extra keys are the ones the androidx RequestMultiplePermissions contract uses for
        // names and results.
        val result = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf("a", "b", "c"))
            .putExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
            )
        // Names are paired with results by position; the name without a result is dropped.
        assertEquals(mapOf("a" to true, "b" to false), contract.parseResult(Activity.RESULT_OK, result))
        // A cancelled result, a null intent or an intent without grant results each yield an empty
        // map.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, result))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_OK, null))
        val noResults = Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf("a"))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_OK, noResults))
    }

    @Test
    fun permissionsContract_answersAtOnceOnlyWhenAllAreGranted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val contract = PermissionsContract()
        val both = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // An empty request answers at once with an empty map, so nothing needs to be launched.
        assertEquals(emptyMap<String, Boolean>(), contract.getSynchronousResult(activity, emptyArray())!!.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // One permission still missing: the request has to be launched.
        assertNull(contract.getSynchronousResult(activity, both))

        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once every permission is held, the contract answers synchronously with all of them true
        // and the request is never launched.
        assertEquals(both.associateWith { true }, contract.getSynchronousResult(activity, both)!!.value)
        // createIntent keeps the order of the given array, so the second name is the notification
        // permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, contract.createIntent(activity, both)
            .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!![1])
    }

    @Test
    fun intentContract_passesCodeAndDataThrough() {
        val data = Intent("picked")
        // The code passes through as given, and assertSame proves the data is the very Intent
        // instance passed in, not a copy.
        val result = IntentContract().parseResult(Activity.RESULT_CANCELED, data)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertSame(data, result.data)
    }

    @Suppress("DEPRECATION")
    @Test
    fun configRegistry_keepsOneConfigPerPackageAndReadsItsPaths() {
        val app = RuntimeEnvironment.getApplication()
        // Built but not created: the registry only needs the activity as a context.
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // An activity's config is the application's: the registry keys it by package name.
        val config = InstanceRegistry.getInstance(activity)
        assertSame(config, InstanceRegistry.getInstanceForName(app, app.packageName))
        assertNotSame(config, InstanceRegistry.getInstanceForName(app, "other.package"))

        // Paths are slash-separated; a missing key, or a missing section in front of it, gives
        // null.
        assertEquals("100000001", config.getString("client/app_id"))
        assertEquals(app.packageName, config.getString("client/package_name"))
        assertNull(config.getString("client/missing"))
        assertNull(config.getString("missing/app_id"))
    }
}
