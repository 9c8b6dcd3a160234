/*
 * Robolectric tests for the flows that use the network, with CatalogueServer started or stopped to
 * decide whether requests succeed: the splash screen fetching the catalogue and choosing the next
 * screen, the preview downloading and unpacking a theme zip, and ads reporting that nothing was
 * served. Which screen the splash opens depends on whether the catalogue file is cached and on the
 * TinyDB "isPurchased" flag.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.stub.CatalogueServer
import aani.brothers.iconchanger.ui.DashboardActivity
import aani.brothers.iconchanger.ui.PreviewActivity
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.ThemeChangerActivity
import aani.brothers.iconchanger.util.NikUnityManager
import aani.brothers.iconchanger.util.TinyDB
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.unity3d.ads.UnityAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @Before
    fun startServer() = CatalogueServer.start()

    /**
     * Starts the server again after each test, because some tests stop it.
     */
    @After
    fun keepServerUp() = CatalogueServer.start()

    @Test
    fun splashDownloadsCatalogueThenOpensPurchase() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { nextStarted(splash) != null }
        // A successful start writes a non-empty dataJson/iconGer.json, the file getThemes reads.
        // It then opens PurchaseOneActivity and finishes the splash, since nothing has marked the
        // app purchased.
        assertTrue(File(splash.cacheDir, "dataJson/iconGer.json").length() > 0)
        assertEquals(PurchaseOneActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithoutNetworkOffersRetry() {
        // With the server stopped, the splash shows the connectivity message and starts nothing.
        // Tapping the snackbar action after a restart retries the download and goes on to
        // PurchaseOneActivity.
        CatalogueServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { "Please Enable Internet Connectivity and Try Again" in splash.texts() }
        assertNull(nextStarted(splash))

        CatalogueServer.start()
        splash.window.decorView.findViewById<TextView>(
            com.google.android.material.R.id.snackbar_action
        ).performClick()
        idleUntil { nextStarted(splash) != null }
        assertEquals(PurchaseOneActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun splashWithCachedCatalogueGoesOnOfflineToDashboardWhenPurchased() {
        cachedCatalogue()
        TinyDB(app).putBoolean("isPurchased", true)
        CatalogueServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing starts within 1900 ms. After 100 ms more, 2000 ms in all, the cached catalogue
        // and the purchase flag take the splash to DashboardActivity without the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(nextStarted(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idleUntil { nextStarted(splash) != null }
        assertEquals(DashboardActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun previewDownloadsZipThenSetsTheme() {
        val theme = cachedCatalogue()[0]
        val preview = Robolectric.buildActivity(
            PreviewActivity::class.java,
            Intent(app, PreviewActivity::class.java).putExtra("theme", theme)
        ).setup().get()
        val binding = preview.binding
        assertEquals(View.GONE, binding.tvSettheme.visibility)

        // Tapping download shows the progress bar. When the download is done, the download card
        // hides, Set Theme shows and the zip is stored at themes/7_neon.zip in the cache.
        binding.cardDownload.performClick()
        assertEquals(View.VISIBLE, binding.progress.visibility)
        idleUntil { binding.tvSettheme.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.cardDownload.visibility)
        assertTrue(File(preview.cacheDir, "themes/7_neon.zip").exists())

        binding.tvSettheme.performClick()
        val next = nextStarted(preview)!!
        assertEquals(ThemeChangerActivity::class.java.name, next.component!!.className)
        // PATH is the folder unzip extracts to: cacheDir/themes plus the zip name without its
        // extension. So 7_neon.zip gives themes/7_neon, which holds a non-empty wallpapers folder.
        val path = next.getStringExtra("PATH")!!
        assertEquals(File(preview.cacheDir, "themes/7_neon").absolutePath, path)
        assertTrue(File(path, "wallpapers").list()!!.isNotEmpty())
    }

    @Test
    fun failedZipDownloadShowsDownloadAgain() {
        // The zip URL points at a file the server does not serve. After the failure the card is
        // visible and clickable again, while the progress bar and Set Theme stay hidden.
        val theme = cachedCatalogue()[0].copy(zipUrl = "https://files.example/themes/missing.zip")
        val binding = Robolectric.buildActivity(
            PreviewActivity::class.java,
            Intent(app, PreviewActivity::class.java).putExtra("theme", theme)
        ).setup().get().binding
        binding.cardDownload.performClick()
        idleUntil { binding.cardDownload.isClickable }
        assertEquals(View.VISIBLE, binding.cardDownload.visibility)
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.GONE, binding.tvSettheme.visibility)
    }

    @Test
    fun adsServeNothingAndReportFailure() {
        cachedCatalogue()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // No banner is left in the dashboard's ad container.
        assertEquals(0, dashboard.binding.adcontainer.childCount)

        val host = Robolectric.buildActivity(AdHost::class.java).setup().get()
        // AdHost implements NikCallback, so the activity cast in NikUnityManager sends the load
        // failure to it; here the failure is UnityAds.NO_FILL.
        NikUnityManager(host, host).showInter(host)
        idleUntil { host.failure != null }
        assertEquals(UnityAds.NO_FILL, host.failure)
    }

    class AdHost : Activity(), NikUnityManager.NikCallback {
        var failure: String? = null
        override fun onAdFailed(error: String?) {
            failure = error
        }

        /**
         * Throws so that any served ad fails the test.
         */
        override fun onAdFinished() = throw AssertionError("no ad is served")
    }
}
