/*
 * Tests the theme preview dialog hosted by EditorPickActivity, using the catalogue that
 * CatalogueServer serves and cachedCatalogue parses. It covers the preview pager and tabs, the
 * download, progress and edit sequence, dismissal and recreation, a failed download, and the
 * adapter for the preview-image list. Every dialog test opens the dialog through show, which reads
 * the dialog's private binding field by reflection so its views can be clicked and inspected.
 * Downloads finish asynchronously, so tests wait with idleUntil rather than a single idle, and the
 * dialog's Callback stores the returned path in result.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.adapter.ThemePreviewAdapter
import aani.brothers.iconchanger.databinding.LayoutDialogPreviewThemeBinding
import aani.brothers.iconchanger.dialog.DialogPreviewTheme
import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.stub.CatalogueServer
import aani.brothers.iconchanger.ui.EditorPickActivity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewDialogTest {
    /**
     * Kept so that recreatedHostClosesPreview can recreate the host; host calls controller.get()
     * on every read, so after recreate it returns the new activity.
     */
    private lateinit var controller: ActivityController<EditorPickActivity>
    private val host get() = controller.get()
    private lateinit var themes: List<ThemesItem>
    /**
     * Stays null until the dialog's callback fires; JUnit builds a new instance for each test, so
     * every test starts with null.
     */
    private var result: String? = null

    @Before
    fun openHost() {
        // The server must be listening before any download; start returns at once if this JVM
        // already runs it, so calling it before every test costs nothing.
        CatalogueServer.start()
        themes = cachedCatalogue()
        // cachedCatalogue runs first, so the catalogue file is already in the cache when the
        // activity is set up.
        controller = Robolectric.buildActivity(EditorPickActivity::class.java).setup()
    }

    private fun show(theme: ThemesItem): LayoutDialogPreviewThemeBinding {
        DialogPreviewTheme(theme, object : DialogPreviewTheme.Callback {
            override fun onResult(themePath: String) {
                result = themePath
            }
        }).show(host.supportFragmentManager, "preview")
        // The transaction from show is not applied at once; without this idle, findFragmentByTag
        // returns null and reading the binding fails.
        shadowOf(Looper.getMainLooper()).idle()
        // The field name must match the dialog's private property, and the fragment must carry the
        // tag "preview" that shown() looks for.
        return DialogPreviewTheme::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(shown()) as LayoutDialogPreviewThemeBinding
    }

    private fun shown() = host.supportFragmentManager.findFragmentByTag("preview") as DialogPreviewTheme?

    @Test
    fun downloadThenEditHandsUnzippedFolderToCaller() {
        // The first theme is expected to have three preview images, so the pager and the tab
        // indicator both count 3, and nothing is downloaded yet.
        val b = show(themes[0])
        assertEquals(3, b.previewView.adapter!!.count)
        assertEquals(3, b.tabIndicator.tabCount)
        assertEquals(View.VISIBLE, b.layoutDownload.visibility)

        b.buttonDownload.performClick()
        // Progress appears on the click itself, but completion arrives later from the download, so
        // the test waits for the edit layout.
        assertEquals(View.VISIBLE, b.layoutProgress.visibility)
        idleUntil { b.layoutEdit.visibility == View.VISIBLE }
        assertEquals("100%", b.textProgress.text.toString())

        b.buttonEdit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Edit hands the caller the folder unzipped from the download, which must contain an icons
        // directory, and then dismisses the dialog.
        assertEquals(File(host.cacheDir, "themes/7_neon").absolutePath, result)
        assertTrue(File(result!!, "icons").isDirectory)
        assertNull(shown())

        // A new dialog for the same theme opens straight in the edit state, so that state comes
        // from the files in the cache and not from the earlier dialog instance.
        val again = show(themes[0])
        assertEquals(View.VISIBLE, again.layoutEdit.visibility)
        assertEquals(View.GONE, again.layoutDownload.visibility)
        again.buttonBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown())
    }

    @Test
    fun closingDuringDownloadStillFinishesIt() {
        val b = show(themes[0])
        b.buttonDownload.performClick()
        shown()!!.dismiss()
        // Completes the dismissal before waiting. The binding obtained earlier is still held, so
        // the download is seen to finish and write its zip after the dialog has closed.
        host.supportFragmentManager.executePendingTransactions()
        idleUntil { b.layoutEdit.visibility == View.VISIBLE }
        assertTrue(File(host.cacheDir, "themes/7_neon.zip").exists())
    }

    @Test
    fun recreatedHostClosesPreview() {
        show(themes[0])
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown())
    }

    @Test
    fun failedDownloadShowsDownloadAgain() {
        // The server answers 404 for a file it does not hold, so this copy differs from the second
        // theme only by a failing zip URL.
        val b = show(themes[1].copy(zipUrl = "https://files.example/themes/missing.zip"))
        b.buttonDownload.performClick()
        idleUntil { b.layoutDownload.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.layoutProgress.visibility)
        assertEquals(View.GONE, b.layoutEdit.visibility)
    }

    @Test
    fun previewListLoadsEachImageAndReportsTaps() {
        var taps = 0
        val adapter = ThemePreviewAdapter(host, object : ThemePreviewAdapter.ThemeListener {
            override fun onItemClick() {
                taps++
            }
        })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // Added at index 0 with a height of 800 pixels (-1 is MATCH_PARENT) so that rows get laid
        // out; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        host.binding.root.addView(list, 0, android.widget.LinearLayout.LayoutParams(-1, 800))
        list.adapter = adapter
        adapter.addAll(themes[1].preview!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i) as ThemePreviewAdapter.MyViewHolder }
        // loaded() is true only when Glide's request for a row is complete, so the test waits for
        // both rows before checking that the spinner is hidden.
        idleUntil { (0..1).all { row(it).binding.imageView.loaded() } }
        assertEquals(View.GONE, row(0).binding.progressCircular.visibility)
        row(1).itemView.performClick()
        assertEquals(1, taps)
    }
}
