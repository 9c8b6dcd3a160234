package aani.brothers.iconchanger

import aani.brothers.iconchanger.stub.CatalogueServer
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start on its Robolectric host (README), not a test: `mvn test -Dtest=AppStart`. It
 * launches the manifest's launcher activity as Android would, runs the app until the screen after
 * the splash is up, prints it and its texts, and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        CatalogueServer.start()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        idleUntil(60) { nextStarted(activity) != null }
        intent = shadowOf(activity).nextStartedActivity
        activity = launch(intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        println("In front: " + activity.javaClass.name)
        activity.texts().filter { it.isNotBlank() }.forEach { println("  shows: $it") }
        val view = activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
        CatalogueServer.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
}
