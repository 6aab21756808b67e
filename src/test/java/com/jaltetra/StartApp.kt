/*
 * Launches the splash screen under Robolectric against a freshly restarted backend, waits for its
 * start button to show, then draws the whole window into a bitmap and writes it as a PNG. The
 * backend is restarted before the activity is built, so the app starts with no stored account. It
 * is stopped in the finally block, so its ports are freed even when the wait times out.
 */
package com.jaltetra

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.jaltetra.ui.screens.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the stand-in backend, launches the
 * manifest's launcher activity under Robolectric and saves what it shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        TestBackend.restart()
        // The notification permission is answered "allow", as a person would on first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        try {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val start = activity.findViewById<View>(R.id.btnLetsStart)
            // waitFor keeps idling the main looper, so network replies and posted work reach the
            // splash before the button's visibility is read.
            TestBackend.waitFor("the start screen") { start.visibility == View.VISIBLE }
            val root = activity.window.decorView
            // The bitmap takes the decor view's own size, and drawing the decor view captures the
            // whole window rather than only the content area.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The start.png system property overrides the output path; a relative path resolves
            // against the working directory.
            val out = File(System.getProperty("start.png", "target/start-screen.png"))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Start screen saved to ${out.absolutePath}")
        } finally {
            // Runs whether the capture succeeded or threw, so no server is left running.
            TestBackend.stop()
        }
    }
}
