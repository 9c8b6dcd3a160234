/*
 * Drives the wallpaper page of ThemeChangerActivity, opened on the unzipped sample theme. It
 * covers the grid contents, the purchase gate, the dialog that sets the system wallpaper, and the
 * dialog closing on back and on recreation. Setup taps the wallpaper tab and keeps the page's
 * grid. tap clicks a grid row and idles. dialog and wallpaper are getters, so each read reflects
 * the current fragments and the bitmap that Robolectric's wallpaper shadow recorded for the system
 * flag.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.dialog.DialogWallpaper
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.ThemeChangerActivity
import aani.brothers.iconchanger.ui.fragment.WallpaperChangerFragment
import aani.brothers.iconchanger.util.TinyDB
import android.app.WallpaperManager
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private lateinit var controller: ActivityController<ThemeChangerActivity>
    private val activity get() = controller.get()
    private lateinit var grid: RecyclerView

    @Before
    fun openWallpaperPage() {
        // themeChanger unzips the sample theme and opens the activity with its folder as the PATH
        // extra.
        controller = themeChanger()
        activity.binding.layWallpaper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails when the page is missing or present twice.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperChangerFragment>().single()
        grid = page.binding.recyclerView
    }

    private fun tap(position: Int) {
        // The view holder is null for a row that is not laid out, so !! fails the test there.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val dialog get() =
        activity.supportFragmentManager.findFragmentByTag("DialogWallpaper") as DialogWallpaper?

    private val wallpaper get() = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)

    @Test
    fun gridShowsEveryWallpaperOfTheTheme() {
        // The sample theme is expected to hold three wallpapers, laid out in two columns.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun tapWithoutPurchaseOpensPurchaseScreen() {
        tap(0)
        val next = nextStarted(activity)!!
        assertEquals(PurchaseOneActivity::class.java.name, next.component!!.className)
        // The extra makes the purchase screen's close button only finish, returning to this page;
        // no dialog opens without the purchase.
        assertTrue(next.getBooleanExtra("isfromDashboard", false))
        assertNull(dialog)
    }

    @Test
    fun purchasedTapSetsWallpaperFromDialog() {
        TinyDB(app).putBoolean("isPurchased", true)
        tap(1)
        dialog!!.requireView().findViewById<android.view.View>(R.id.button_set_wallpaper).performClick()
        // The toast appears on the click itself, but the bitmap is stored later, so the test waits
        // for it before checking its 108 by 192 pixel size.
        assertEquals("Wallpaper set on HomeScreen", ShadowToast.getTextOfLatestToast())
        idleUntil { wallpaper != null }
        assertEquals(108 to 192, wallpaper!!.width to wallpaper!!.height)
        assertNull(dialog)
    }

    @Test
    fun recreatedScreenClosesDialog() {
        TinyDB(app).putBoolean("isPurchased", true)
        tap(0)
        // After recreation the dialog must not be restored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog)
    }

    @Test
    fun backClosesDialogWithoutSetting() {
        TinyDB(app).putBoolean("isPurchased", true)
        tap(0)
        // Back dismisses the dialog and leaves no wallpaper bitmap recorded.
        dialog!!.requireView().findViewById<android.view.View>(R.id.button_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog)
        assertNull(wallpaper)
    }
}
