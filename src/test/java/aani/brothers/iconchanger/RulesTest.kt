/*
 * Checks small rules of the app's utilities and models, each in isolation. It covers the purchase
 * flag in TinyDB, ThemesItem parceling, both paths of unzip, getThemes on a catalogue without a
 * themes field, ThemeAdapter's extra first tile, and the shortcut and installed-app helpers.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.adapter.ThemeAdapter
import aani.brothers.iconchanger.model.PreviewItem
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.ui.EditorPickActivity
import aani.brothers.iconchanger.util.TinyDB
import aani.brothers.iconchanger.util.ZipListener
import aani.brothers.iconchanger.util.createShortcut
import aani.brothers.iconchanger.util.fetchInstalledAppList
import aani.brothers.iconchanger.util.getThemes
import aani.brothers.iconchanger.util.unzip
import android.content.pm.ShortcutManager
import android.os.Parcel
import android.text.SpannedString
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun purchaseFlagDefaultsToFalseAndLastsAcrossInstances() {
        assertFalse(TinyDB(app).getBoolean("isPurchased"))
        // Each call uses a new TinyDB, so the true value can only come from storage and not from
        // the object.
        TinyDB(app).putBoolean("isPurchased", true)
        assertTrue(TinyDB(app).getBoolean("isPurchased"))
    }

    @Test
    fun themeSurvivesParcelRoundTripWithNullId() {
        val theme = ThemesItem(listOf(PreviewItem("a"), PreviewItem(null)), "Neon", "z", null, "i")
        val parcel = Parcel.obtain()
        theme.writeToParcel(parcel, 0)
        // Writing leaves the position at the end; without rewinding to 0, the read would start
        // after the data.
        parcel.setDataPosition(0)
        // ThemesItem has copy(), so it is a data class and equality compares every field,
        // including the null id and the preview with a null value.
        assertEquals(theme, ThemesItem.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun unzipExtractsIntoThemesFolderOrReportsError() {
        val path = unzippedTheme()
        // The zip themes/7_neon.zip unzips into a folder with the same name minus ".zip", here
        // themes/7_neon.
        assertEquals(File(app.cacheDir, "themes/7_neon").absolutePath, path)
        assertTrue(File(path, "icons").list()!!.isNotEmpty())

        val notZip = File(app.cacheDir, "broken.zip").apply { writeText("not a zip") }
        var error: String? = null
        // The error is read right after the call, so this relies on unzip calling back before it
        // returns; onComplete throws so that a success fails the test.
        app.unzip(notZip, object : ZipListener {
            override fun onComplete(destination: String) = throw AssertionError(destination)
            override fun onError(message: String?) {
                // A null message is replaced, so a null message still counts as a reported error.
                error = message ?: "error"
            }
        })
        assertTrue(error != null)
    }

    @Test(expected = NullPointerException::class)
    fun catalogueWithoutThemesFieldFails() {
        File(app.cacheDir, "dataJson").mkdirs()
        // The file is valid JSON with no themes field, which makes getThemes throw
        // NullPointerException.
        File(app.cacheDir, "dataJson/iconGer.json").writeText("{\"other\":[]}")
        app.getThemes()
    }

    @Test
    fun editorPickTileShiftsThemesByOne() {
        val activity = Robolectric.buildActivity(EditorPickActivity::class.java).also {
            cachedCatalogue()
        }.setup().get()
        val themes = (1..5).map { ThemesItem(themeId = it, themeName = "T$it") }
        var tapped: ThemesItem? = null
        val adapter = ThemeAdapter(activity, object : ThemeAdapter.ThemeListener {
            override fun onItemClick(themesItem: ThemesItem) {
                tapped = themesItem
            }
        }, true)
        adapter.addAll(themes)
        // With the flag set to true, the adapter shows one extra tile first, so 5 themes give 6
        // items. Position p shows theme p - 1, so binding position 3 and tapping it yields
        // themes[2] (T3).
        assertEquals(6, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 3)
        holder.itemView.performClick()
        assertEquals(themes[2], tapped)
    }

    @Test
    fun shortcutsOfEmptyListAndAppListWithoutThisApp() {
        // The label is a SpannedString, so the helper must cope with a label that is not a String.
        installLauncherApp("com.example.notes", SpannedString("Notes"))
        val activity = Robolectric.buildActivity(EditorPickActivity::class.java).also {
            cachedCatalogue()
        }.setup().get()
        val receivers = shadowOf(app as android.app.Application).registeredReceivers.size
        // An empty list must register no receiver and pin no shortcut; the receiver count is taken
        // before the call to compare.
        activity.createShortcut(arrayListOf())
        assertEquals(receivers, shadowOf(app as android.app.Application).registeredReceivers.size)
        assertTrue(app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isEmpty())

        val apps = activity.fetchInstalledAppList().map { it.packageName }
        // Only the installed app is listed, and its packageName entry holds the package and the
        // activity's simple name, joined by a slash.
        assertEquals(listOf("com.example.notes/MainActivity"), apps)
    }
}
