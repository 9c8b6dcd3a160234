/*
 * Robolectric tests that drive the browsing screens (the dashboard tabs, the editor-pick list, the
 * theme changer and the preview pager) by tapping views and then checking the shown fragment,
 * label colours, list sizes and the next activity started. Before each test CatalogueServer is
 * started and the catalogue is kept in themes, which the tests use to predict adapter counts and
 * the theme passed to PreviewActivity. Steps that switch a fragment or page idle the main looper
 * first, since the change appears only after queued work runs.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.model.ThemesItem
import aani.brothers.iconchanger.stub.CatalogueServer
import aani.brothers.iconchanger.ui.DashboardActivity
import aani.brothers.iconchanger.ui.EditorPickActivity
import aani.brothers.iconchanger.ui.PreviewActivity
import aani.brothers.iconchanger.ui.ThemeChangerActivity
import aani.brothers.iconchanger.ui.fragment.HomeFragment
import aani.brothers.iconchanger.ui.fragment.IconChangerFragment
import aani.brothers.iconchanger.ui.fragment.IconThemeFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var themes: List<ThemesItem>

    @Before
    fun catalogue() {
        CatalogueServer.start()
        themes = cachedCatalogue()
    }

    /**
     * Throws through !! when no view holder is bound at that position, for example a row not laid
     * out on screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Asserts that the next started intent targets PreviewActivity and returns its "theme" extra;
     * it throws when nothing was started and gives null when the extra is missing.
     */
    private fun startedTheme(activity: Activity): ThemesItem? =
        nextStarted(activity)!!.also {
            assertEquals(PreviewActivity::class.java.name, it.component!!.className)
        }.getParcelableExtra("theme")

    @Test
    fun dashboardTopBarSwitchesPages() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val b = dashboard.binding
        val page = { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        assertTrue(page() is HomeFragment)

        // The icon tab shows IconThemeFragment and marks itself active with a black label and a
        // visible underline, while the theme tab turns white and hides its underline.
        b.layIcon.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page() is IconThemeFragment)
        assertEquals(Color.BLACK, b.tvBarIcon.currentTextColor)
        assertEquals(Color.WHITE, b.tvBarTheme.currentTextColor)
        assertEquals(View.VISIBLE, b.viewBarIcon.visibility)
        assertEquals(View.INVISIBLE, b.viewBarThemes.visibility)

        // The theme tab leads back to HomeFragment, the page the dashboard opens on.
        b.layTheme.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page() is HomeFragment)
        assertEquals(Color.BLACK, b.tvBarTheme.currentTextColor)
    }

    @Test
    fun themeGridStartsWithEditorPickThenThemes() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val grid = dashboard.findViewById<RecyclerView>(R.id.recycler_view)
        // There is one tile more than there are themes because position 0 is the editor-pick tile,
        // so grid position i shows themes[i - 1], and tapping row 2 below opens themes[1].
        assertEquals(themes.size + 1, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
        val tile = { i: Int -> grid.row(i).findViewById<ImageView>(R.id.iv_preview) }
        assertEquals(R.drawable.img_editorpick, shadowOf(tile(0).drawable).createdFromResId)
        // Waits for the first two theme tiles to get their images before any row is tapped.
        idleUntil { tile(1).loaded() && tile(2).loaded() }

        grid.row(0).performClick()
        assertEquals(EditorPickActivity::class.java.name, nextStarted(dashboard)!!.component!!.className)
        // Pops the EditorPickActivity intent so that the later check sees only the preview start.
        shadowOf(dashboard).nextStartedActivity
        grid.row(2).performClick()
        assertEquals(themes[1], startedTheme(dashboard))
    }

    @Test
    fun editorPickListsEveryTheme() {
        val activity = Robolectric.buildActivity(EditorPickActivity::class.java).setup().get()
        // Unlike the dashboard grid, this list has no extra tile, so row 1 opens themes[1].
        assertEquals(themes.size, activity.binding.recyler.adapter!!.itemCount)
        activity.binding.recyler.row(1).performClick()
        assertEquals(themes[1], startedTheme(activity))
    }

    @Test
    fun iconPacksOpenPreviewAsIcons() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.binding.layIcon.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = dashboard.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(themes.size, list.adapter!!.itemCount)
        idleUntil { list.row(0).findViewById<ImageView>(R.id.image_view).loaded() }
        list.row(0).performClick()
        // Icon packs start PreviewActivity with isIcon set to true, and row 0 maps to themes[0].
        assertTrue(nextStarted(dashboard)!!.getBooleanExtra("isIcon", false))
        assertEquals(themes[0], startedTheme(dashboard))
    }

    @Test
    fun themeChangerSwitchesIconAndWallpaperPages() {
        val activity = themeChanger().get()
        val b = activity.binding
        // The changer opens on page 0 with an IconChangerFragment, and swiping is allowed.
        assertEquals(0, b.pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is IconChangerFragment })
        assertTrue(b.pager.isUserInputEnabled)

        b.layWallpaper.performClick()
        assertEquals(1, b.pager.currentItem)
        assertEquals(Color.BLACK, b.tvBarWallpaper.currentTextColor)
        b.pager.currentItem = 0 // as a swipe does
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Label colours follow a page change made without a tab tap once the looper has run.
        assertEquals(Color.BLACK, b.tvBarIcon.currentTextColor)
        assertEquals(Color.WHITE, b.tvBarWallpaper.currentTextColor)

        val icons = Robolectric.buildActivity(
            ThemeChangerActivity::class.java, Intent(activity.intent).putExtra("isIcon", true)
        ).setup().get()
        // When isIcon is true the toolbar is gone and swiping between pages is turned off.
        assertEquals(View.GONE, icons.binding.toolbar.visibility)
        assertTrue(!icons.binding.pager.isUserInputEnabled)
    }

    @Test
    fun previewPagesShowNeighbours() {
        val preview = Robolectric.buildActivity(
            PreviewActivity::class.java,
            Intent(app, PreviewActivity::class.java).putExtra("theme", themes[0])
        ).setup().get()
        val pager = preview.binding.pager
        // The pager has one page per preview image of the theme.
        assertEquals(themes[0].preview!!.size, pager.adapter!!.itemCount)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // ViewPager2 holds its pages in an inner RecyclerView, which is its first child.
        val pages = pager.getChildAt(0) as RecyclerView
        val next = pages.layoutManager!!.findViewByPosition(1)!!
        // Page 1's left edge plus its translation falls inside the pager width, so part of the
        // next page shows beside the current one.
        assertTrue(next.left + next.translationX < pager.width)
    }
}
