/*
 * Robolectric tests for the icon page of ThemeChangerActivity. They cover choosing apps for rows
 * through DialogChooseApps, turning install on and off, the purchase check, pinning shortcuts one
 * at a time, and ForwardActivity opening the app that a shortcut URI names. Before each test two
 * launcher apps, Zeta then Alpha, are installed and the theme changer is opened; page is its
 * single IconChangerFragment. The controller is kept so a test can recreate the screen, and
 * activity calls controller.get() on each use so it follows the new instance.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.databinding.LayoutIconChangeRowItemBinding
import aani.brothers.iconchanger.dialog.DialogChooseApps
import aani.brothers.iconchanger.ui.ForwardActivity
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.ThemeChangerActivity
import aani.brothers.iconchanger.ui.adapter.IconChangeAdapter
import aani.brothers.iconchanger.ui.fragment.IconChangerFragment
import aani.brothers.iconchanger.util.TinyDB
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IconChangerTest {
    private lateinit var controller: ActivityController<ThemeChangerActivity>
    private val activity get() = controller.get()
    private lateinit var page: IconChangerFragment

    @Before
    fun openIconPage() {
        installLauncherApp("com.example.zeta", "Zeta")
        installLauncherApp("com.example.alpha", "Alpha")
        controller = themeChanger()
        page = activity.supportFragmentManager.fragments.filterIsInstance<IconChangerFragment>().single()
    }

    /**
     * Looked up from the fragment's current view on each use rather than stored.
     */
    private val list get() = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    private val install get() = page.requireView().findViewById<android.view.View>(R.id.button_install)

    /**
     * Throws through !! when no holder is bound at that position.
     */
    private fun row(position: Int) =
        LayoutIconChangeRowItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

    /** Taps the row's source icon and picks the app at appIndex from the dialog. */
    private fun pick(position: Int, appIndex: Int): List<String> {
        row(position).imageSrcIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its tag, DialogChooseApp. The wait lets its app list fill and lay
        // out its first row.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogChooseApp") as DialogChooseApps
        val apps = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { apps.adapter!!.itemCount > 0 && apps.findViewHolderForAdapterPosition(0) != null }
        // The names are collected in list order so callers can check that order. The row at
        // appIndex is then tapped, and the dialog must be gone afterwards.
        val names = (0 until apps.adapter!!.itemCount).map {
            apps.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.app_name).text.toString()
        }
        apps.findViewHolderForAdapterPosition(appIndex)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogChooseApp"))
        return names
    }

    @Test
    fun choosingAppsFillsRowsAndEnablesInstall() {
        // There are four rows, and both install and row 1's checkbox stay disabled until an app is
        // picked.
        assertEquals(4, list.adapter!!.itemCount)
        assertFalse(install.isEnabled)
        assertFalse(row(1).isSelected.isEnabled)

        // Zeta was installed first, yet Alpha is listed first, so index 0 picks Alpha. Picking it
        // fills the row's name, checks its box and enables install.
        assertEquals(listOf("Alpha", "Zeta"), pick(0, 0))
        assertEquals("Alpha", row(0).editAppName.text.toString())
        assertTrue(row(0).isSelected.isChecked)
        assertTrue(install.isEnabled)

        // The checkbox is marked pressed, as a finger tap would leave it, before the click.
        // Unchecking the only selected row turns install off again.
        row(0).isSelected.isPressed = true
        row(0).isSelected.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(install.isEnabled)
    }

    @Test
    fun recycledRowDropsPickedIcon() {
        pick(0, 0)
        idleUntil { row(0).imageSrcIcon.loaded() }
        val holder = list.findViewHolderForAdapterPosition(0) as IconChangeAdapter.MyViewHolder
        val picked = holder.binding.imageSrcIcon.drawable
        (list.adapter as IconChangeAdapter).bindViewHolder(holder, 1)
        idleUntil { holder.binding.imageSrcIcon.loaded() }
        assertNotSame(picked, holder.binding.imageSrcIcon.drawable)
    }

    @Test
    fun recreatedScreenClosesAppChooser() {
        row(0).imageSrcIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An open chooser is not brought back after the screen is recreated.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("DialogChooseApp"))
    }

    @Test
    fun installWithoutPurchaseOpensPurchaseScreen() {
        pick(0, 0)
        install.performClick()
        val next = nextStarted(activity)!!
        assertEquals(PurchaseOneActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isfromDashboard", false))
        // Without the isPurchased flag, install opens PurchaseOneActivity with isfromDashboard set
        // to true and pins nothing.
        assertTrue(app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isEmpty())
    }

    @Test
    fun installWhenPurchasedPinsEachSelectedRowInTurn() {
        TinyDB(app).putBoolean("isPurchased", true)
        pick(0, 0)
        // pick(2, 1) gives row 2 the app at index 1, Zeta, so two rows are selected: Alpha and
        // Zeta.
        pick(2, 1)
        install.performClick()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // createShortcut pins one shortcut per success broadcast, so the test waits until both
        // exist. It sorts them by label because their order is not part of the check.
        idleUntil { shortcuts.pinnedShortcuts.size == 2 }
        val pinned = shortcuts.pinnedShortcuts.sortedBy { it.shortLabel.toString() }
        assertEquals(listOf("Alpha", "Zeta"), pinned.map { it.shortLabel.toString() })
        // "com.example.alpha/MainActivity" is URL-encoded into the URI path, so the slash becomes
        // %2F.
        assertEquals(
            Uri.parse("app://iconchanger.shortcut/com.example.alpha%2FMainActivity"),
            pinned[0].intent!!.data
        )
        // Each successful pin shows this toast from the broadcast receiver.
        assertEquals("Shortcut Created", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortcutLaunchesItsAppOrFails() {
        val shortcut = Intent(Intent.ACTION_VIEW, Uri.parse("app://iconchanger.shortcut/com.example.alpha%2FMainActivity"))
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shortcut).setup().get()
        // A well-formed shortcut starts the named package and finishes the forwarding activity.
        assertEquals("com.example.alpha", shadowOf(forward).nextStartedActivity.component!!.packageName)
        assertTrue(forward.isFinishing)

        // A URI with no path shows the "Launcher Failed" toast, starts nothing and still finishes.
        val bad = Intent(Intent.ACTION_VIEW, Uri.parse("app://iconchanger.shortcut"))
        val failed = Robolectric.buildActivity(ForwardActivity::class.java, bad).setup().get()
        assertEquals("Launcher Failed", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted(failed))
        assertTrue(failed.isFinishing)
    }
}
