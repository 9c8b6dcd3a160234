package aani.brothers.iconchanger

import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.ThemeChangerActivity
import aani.brothers.iconchanger.util.ZipListener
import aani.brothers.iconchanger.util.getThemes
import aani.brothers.iconchanger.util.unzip
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

val app: Context get() = RuntimeEnvironment.getApplication()

/**
 * Runs the main looper (and lets background work go on) until the condition holds; it runs at least
 * once, so main-thread work posted before the call is done even when background work meets the
 * condition first. Each turn moves the shared clock on by tick, which work that a background looper
 * schedules for later (such as a player's playback thread) needs to run at all.
 */
fun idleUntil(seconds: Int = 20, tick: Duration = Duration.ZERO, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(tick)
        Thread.sleep(20)
    }
}

/** The stand-in server's catalogue, as SplashActivity leaves it in the cache. */
fun cachedCatalogue(): List<ThemesItem> {
    File("stubs/server/files/data/icons.json").copyTo(File(app.cacheDir, "dataJson/iconGer.json"), true)
    return app.getThemes()
}

/** The sample theme "neon" downloaded and unzipped as PreviewActivity leaves it; its folder. */
fun unzippedTheme(): String {
    val zip = File("stubs/server/files/themes/neon.zip").copyTo(File(app.cacheDir, "themes/7_neon.zip"), true)
    var path = ""
    app.unzip(zip, object : ZipListener {
        override fun onComplete(destination: String) {
            path = destination
        }
    })
    return path
}

/** ThemeChangerActivity set up on the unzipped sample theme, as PreviewActivity opens it. */
fun themeChanger(): ActivityController<ThemeChangerActivity> = Robolectric.buildActivity(
    ThemeChangerActivity::class.java, Intent(app, ThemeChangerActivity::class.java).putExtra("PATH", unzippedTheme())
).setup()

fun nextStarted(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

fun Activity.texts(): List<String> = decor(window.decorView)

private fun decor(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { decor(view.getChildAt(it)) }
    else -> emptyList()
}

/** Registers a launcher app with the package manager, as the device would have it installed. */
fun installLauncherApp(packageName: String, label: CharSequence) {
    val component = ComponentName(packageName, "$packageName.MainActivity")
    val pm = shadowOf(app.packageManager)
    pm.addActivityIfNotPresent(component).nonLocalizedLabel = label
    pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
        addCategory(Intent.CATEGORY_DEFAULT)
    })
}
/** True once Glide has put its loaded image (not a placeholder or error) into the view. */
fun ImageView.loaded() =
    (getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true
