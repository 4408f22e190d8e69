package com.quadazo.sdk.followrfranchise

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quadazo.sdk.followrfranchise.data.repository.AuthRepository
import com.quadazo.sdk.followrfranchise.data.repository.ImageRepository
import com.quadazo.sdk.followrfranchise.data.repository.OrdersRepository
import com.quadazo.sdk.followrfranchise.data.repository.local.RoomDB
import com.quadazo.sdk.followrfranchise.view.ui.MainActivity
import followr.server.FollowrServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

// The app from MainActivity, against the backend replacement on the app's base URL
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Assigned in startServer, which a test may call again after stopping the server.
     */
    lateinit var server: FollowrServer
    /**
     * A getter, so after a restart it points at the new server's data.
     */
    val store: JsonObject get() = server.store

    @Before
    fun startServer() {
        // the app's repositories and database are process-wide singletons: a new process each test
        for (cls in listOf(AuthRepository::class.java, OrdersRepository::class.java, ImageRepository::class.java, RoomDB::class.java)) {
            forgetInstance(cls)
        }
        // The data is re-read from the file for every test, so edits made by one test never reach
        // the next. The path is relative to the test's working directory.
        server = FollowrServer(8000, JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Nulls the static field named instance via reflection, so the class's next lookup finds no
     * cached object. This throws NoSuchFieldException if the class has no such field.
     */
    fun forgetInstance(cls: Class<*>) = cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Runs the main looper until the condition holds (network answers arrive from other threads)
    fun until(what: String, condition: () -> Boolean) {
        // Allows ten seconds. Each pass idles the main looper before checking, so callbacks posted
        // from worker threads run first. fail throws, which ends the loop.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /**
     * Returns false when the id is absent from the current layout, so it can be polled before a
     * screen appears. isShown also requires every ancestor to be visible.
     */
    fun MainActivity.shows(id: Int): Boolean = findViewById<View>(id)?.isShown == true

    fun MainActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Idles after the click so that work the click posts to the main looper is done before the
     * next step.
     */
    fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the sign-in form first, because the launch's token check decides whether it
     * appears. The submit is not followed by idling; callers wait for the outcome themselves.
     */
    fun MainActivity.signIn(email: String = "franchise@followr.example", password: String = "followr123") {
        until("the sign-in screen") { shows(R.id.sign_in_submit_button) }
        findViewById<EditText>(R.id.sign_in_email_field).setText(email)
        findViewById<EditText>(R.id.sign_in_password_field).setText(password)
        findViewById<View>(R.id.sign_in_submit_button).performClick()
    }

    // Signs in, lets the first visit refresh the local store, then returns a second visit's orders list
    fun ordersList(): MainActivity {
        // The first launch signs in, and its refresh writes the server's two orders into Room. The
        // wait counts rows through the DAO.
        val first = launch()
        first.signIn()
        val dao = RoomDB.getDatabase(first).ordersDao()
        until("the local store refreshed") { dao.getAllOrders().size == 2 }
        // A second launch is needed because the first visit's list stays empty even after the
        // refresh (OrdersTest asserts this).
        return visitOrders()
    }

    fun visitOrders(): MainActivity {
        val activity = launch()
        // Waits for exactly two rows, matching the two orders in the stub data.
        until("the orders") { activity.findViewById<ViewGroup>(R.id.recycler_orders)?.childCount == 2 }
        return activity
    }

    fun MainActivity.openOrder(position: Int) {
        // The position indexes the RecyclerView's attached children, so it must be a row that is
        // currently laid out.
        findViewById<ViewGroup>(R.id.recycler_orders).getChildAt(position).performClick()
        waitForBill()
    }

    fun MainActivity.waitForBill() =
        until("the order's bill") { shows(R.id.order_details_due) && text(R.id.order_details_due).isNotEmpty() }

    // The fragment the navigation shows now
    fun MainActivity.fragment(): Fragment {
        // The nav host's first child view is used only as a starting point for findNavController.
        val host = findViewById<ViewGroup>(R.id.nav_host_fragment).getChildAt(0)
        // Reads the private field currentFragment by reflection. The cast fails if that field
        // holds no Fragment.
        return NavController::class.java.getDeclaredField("currentFragment").apply { isAccessible = true }
            .get(host.findNavController()) as Fragment
    }

    // Plays the camera: the picture the fragment asked for is taken and handed back to it
    fun MainActivity.takePicture(imageViewId: Int) {
        click(imageViewId)
        // The click made the fragment start the camera for a result, and the shadow recorded that
        // request.
        val request = shadowOf(this).nextStartedActivityForResult
        // EXTRA_OUTPUT is where the app wants the photo written. The !! fails if the request
        // carried no such Uri.
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Reading that Uri now yields a three-byte stream, so the app finds some data there.
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        // Delivers RESULT_OK for the recorded request, as the camera would on a successful
        // capture.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }

    // Every text shown on screen
    fun MainActivity.texts(view: View = window.decorView): List<String> = when {
        // Hidden views and everything under them contribute nothing.
        !view.isShown -> emptyList()
        // Depth-first in child order, so the texts come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Button is a TextView subclass and is excluded, so button labels are left out. EditText
        // contents are still included.
        view is TextView && view !is Button -> listOf(view.text.toString())
        else -> emptyList()
    }
}
