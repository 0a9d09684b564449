/*
 * Launches the auth activity under Robolectric against the local BackendServer and lets the main
 * looper run for a while. It then draws the whole window into a PNG and prints every visible text
 * or hint, walking the view tree depth-first.
 */
package tech.jalvilia.goodwork.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.jalvilia.goodwork.app.features.auth.AuthActivity

/**
 * The start: the backend stand-in, then the app from what Android calls (App, the launcher AuthActivity).
 * Writes target/start.png and prints the texts on screen. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    init {
        System.setProperty("goodwork.baseUrl", BackendServer.start())
    }

    @Test
    fun start() {
        ActivityScenario.launch(AuthActivity::class.java).use { scenario ->
            repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Uses the decor view's laid-out size; a zero width or height here would make
                // createBitmap throw.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen: target/start.png; texts shown:")
                texts(root).forEach { println("  $it") }
            }
        }
        // Runs only after the scenario is closed, and a failure above skips it.
        BackendServer.stop()
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone subtrees are skipped entirely.
        view.visibility != View.VISIBLE -> emptyList()
        // A text view contributes its text, or its hint when the text is blank. A blank text with
        // no hint adds nothing.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
