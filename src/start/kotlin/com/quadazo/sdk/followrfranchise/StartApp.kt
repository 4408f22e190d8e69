/*
 * The test asserts nothing, so it passes unless a step throws, such as a nav host with no child or
 * no current destination. Its findings are only what it prints and the PNG it writes.
 */
package com.quadazo.sdk.followrfranchise

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.quadazo.sdk.followrfranchise.view.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Starts the app in its host, Robolectric, as a phone's launcher would: MainActivity, left to
// settle for a few seconds, then prints the screen it shows with its texts and writes
// target/screen.png. Run: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric runs main-looper work only when the looper is idled. This loop idles it
        // every 20 ms for three seconds of real time, so callbacks posted from other threads run
        // before the screen is read.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Any view inside the nav host lets findNavController walk up to the controller.
        val host = (activity.findViewById<ViewGroup>(R.id.nav_host_fragment)).getChildAt(0)
        val screen = activity.resources.getResourceEntryName(host.findNavController().currentDestination!!.id)
        println("Screen: $screen")
        printTexts(activity.window.decorView)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: target/screen.png")
    }

    private fun printTexts(view: View) {
        // Hidden views and all their children are skipped. An empty TextView prints its hint, or
        // nothing when it has none.
        if (!view.isShown) return
        if (view is TextView) println("  ${view.javaClass.simpleName}: ${view.text.ifEmpty { view.hint ?: "" }}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
