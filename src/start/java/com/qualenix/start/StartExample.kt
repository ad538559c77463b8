package com.qualenix.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualenix.app.R
import com.qualenix.myprice.activities.MainActivity
import com.qualenix.standin.StandInServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the stand-in server, lets Robolectric (the Android host here) create the manifest's
 * Application and MainActivity, prints what the first screen shows and saves it as target/first-screen.png.
 * Run with `mvn -q test -Dtest=StartExample`; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val server = StandInServer.start(8787)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            val toolbar = root.findViewById<MaterialToolbar>(R.id.toolbar)
            val navigation = root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            // On a first launch without a session, onboarding covers the main screen and its bars.
            println("Toolbar: " + if (toolbar?.isShown == true) "shown, title \"${toolbar.title ?: ""}\"" else "not shown")
            println("Bottom navigation: " + if (navigation?.isShown != true) "not shown" else
                (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.filter { it.isVisible }
                    .joinToString(" | ") { it.title })
            println("Visible texts:")
            texts(root).forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/first-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
