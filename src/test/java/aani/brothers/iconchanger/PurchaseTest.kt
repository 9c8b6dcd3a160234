/*
 * Tests the two subscription screens against the billing connector, whose subscribe buys nothing.
 * Purchases and prices are delivered by calling the listeners held in its subscriptionListeners
 * list directly. open builds a screen with the isfromDashboard extra and idles the main looper so
 * the posted connection report runs. Purchases are checked through the isPurchased flag in TinyDB,
 * and navigation through the next started activity. The tests cover price text, the intro player,
 * the delayed close button, where close leads, and release of the player.
 */
package aani.brothers.iconchanger

import aani.brothers.iconchanger.ui.DashboardActivity
import aani.brothers.iconchanger.ui.PurchaseOneActivity
import aani.brothers.iconchanger.ui.PurchaseTwoActivity
import aani.brothers.iconchanger.util.TinyDB
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /**
     * getDeclaredField does not search superclasses, so each screen class must declare
     * iapConnector itself.
     */
    private fun billing(activity: Activity) = activity.javaClass.getDeclaredField("iapConnector")
        .apply { isAccessible = true }.get(activity) as IapConnector

    private fun <T : Activity> open(type: Class<T>, fromDashboard: Boolean = false): T {
        val intent = Intent(app, type).putExtra("isfromDashboard", fromDashboard)
        return Robolectric.buildActivity(type, intent).setup().get().also {
            // The connector posts onConnected to the main looper, so idling here delivers it
            // before the test acts.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun screenOneShowsPricesPlaysIntroAndClosesToScreenTwo() {
        val activity = open(PurchaseOneActivity::class.java)
        assertTrue(activity.binding.tvPurchase1.isEnabled && activity.binding.tvPurchase2.isEnabled)
        billing(activity).subscriptionListeners.forEach {
            // Periods are ISO 8601: "P1M" with "$4.99" must read "$4.99 / Month", and "P1W" with
            // "$1.99" must fill the weekly trial sentence.
            it.onPricesUpdated(mapOf(
                "subscription_main" to DataWrappers.SkuDetails("$4.99", "P1M"),
                "subscription_weekly" to DataWrappers.SkuDetails("$1.99", "P1W")
            ))
        }
        assertEquals("$4.99 / Month", activity.binding.tvPurchase1.text.toString())
        assertEquals(
            "3-days free trial,then $1.99 / Week, cancel at anytime",
            activity.binding.tvPrice.text.toString()
        )
        // A tick of 10 ms advances the shared clock on each turn, which the player's background
        // playback work needs before the view becomes visible.
        idleUntil(tick = Duration.ofMillis(10)) { activity.binding.playerview.visibility == View.VISIBLE }

        assertEquals(View.GONE, activity.binding.ivClose.visibility)
        // The close button stays hidden until three seconds of main-looper time have passed;
        // idleFor advances that clock instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, activity.binding.ivClose.visibility)
        activity.binding.ivClose.performClick()
        // Without the dashboard extra, close leads on to screen two and finishes this screen.
        assertEquals(PurchaseTwoActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingEitherScreenReleasesItsPlayer() {
        for (type in listOf(PurchaseOneActivity::class.java, PurchaseTwoActivity::class.java)) {
            val controller = Robolectric.buildActivity(type, Intent(app, type)).setup()
            val player = controller.get().findViewById<PlayerView>(R.id.playerview).player as ExoPlayer
            controller.pause().stop().destroy()
            // The playback thread ends only once the player is released, so waiting for it proves
            // that each screen releases its player on destroy.
            idleUntil { !player.playbackLooper.thread.isAlive }
        }
    }

    @Test
    fun screenOneFromDashboardOnlyFinishes() {
        // With the dashboard extra set, close only finishes the screen and starts no activity.
        val activity = open(PurchaseOneActivity::class.java, fromDashboard = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.binding.ivClose.performClick()
        assertNull(nextStarted(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun purchaseOnScreenOneUnlocksAndOpensDashboard() {
        val activity = open(PurchaseOneActivity::class.java)
        billing(activity).subscriptionListeners.forEach {
            // Only the main subscription's sku is sent; it must set the flag and open the
            // dashboard.
            it.onSubscriptionPurchased(DataWrappers.PurchaseInfo("subscription_main"))
        }
        assertTrue(TinyDB(app).getBoolean("isPurchased"))
        assertEquals(DashboardActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun subscribingWithoutStoreBuysNothing() {
        val activity = open(PurchaseOneActivity::class.java)
        // Both buttons call subscribe, which only logs, so the flag stays false and no activity
        // starts.
        activity.binding.tvPurchase1.performClick()
        activity.binding.tvPurchase2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(TinyDB(app).getBoolean("isPurchased"))
        assertNull(nextStarted(activity))
    }

    @Test
    fun screenTwoSellsWeeklyAndClosesToDashboard() {
        val activity = open(PurchaseTwoActivity::class.java)
        assertTrue(activity.binding.tvPurchase1.isEnabled)
        billing(activity).subscriptionListeners.forEach {
            // A purchase of an unknown sku is ignored; only "subscription_weekly" sets the flag on
            // screen two.
            it.onSubscriptionPurchased(DataWrappers.PurchaseInfo("other_sku"))
        }
        assertFalse(TinyDB(app).getBoolean("isPurchased"))
        billing(activity).subscriptionListeners.forEach {
            it.onSubscriptionPurchased(DataWrappers.PurchaseInfo("subscription_weekly"))
        }
        assertTrue(TinyDB(app).getBoolean("isPurchased"))

        // A new screen two is opened without the dashboard extra; its close must go to the
        // dashboard instead of only finishing.
        val second = open(PurchaseTwoActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        second.binding.ivClose.performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted(second)!!.component!!.className)
    }
}
