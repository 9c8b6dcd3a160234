/*
 * Shows a looping intro video above two subscription buttons and sells subscriptions through
 * IapConnector. onCreate runs setupPlayer, init and then setupBilling. setupBilling feeds the
 * billing connection status into a LiveData, and its observer enables the buttons and binds them
 * to the first two product IDs. Prices from the billing library are written into the button and
 * trial text, and a finished purchase stores an "isPurchased" flag in TinyDB. The isfromDashboard
 * extra picks the exit: return a result to the caller, or start DashboardActivity or
 * PurchaseTwoActivity.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.ActivityPurchaseOneBinding
import aani.brothers.iconchanger.util.TinyDB

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.aemerse.iap.BillingClientConnectionListener
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.SubscriptionServiceListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.firebase.analytics.FirebaseAnalytics

private const val TAG = "PurchaseOneActivity"

@Suppress("DEPRECATION")
class PurchaseOneActivity : BaseActivity(), Player.Listener {
    lateinit var binding: ActivityPurchaseOneBinding
    private lateinit var iapConnector: IapConnector
    /**
     * Read once from the launching Intent in onCreate; true means this screen only finishes rather
     * than starting another screen.
     */
    var isfromDashboard = false
    lateinit var tinyDB: TinyDB
    /**
     * Order matters: index 0 backs tvPurchase1 and index 1 backs tvPurchase2 in the observer in
     * setupBilling.
     */
    val subscriptionList = listOf(
        "subscription_main",
        "subscription_weekly",
        "android.test.purchased"
    )
    val debugList: List<String> = listOf()
    /**
     * Holds no value until setupBilling sets it to false, so the buttons stay disabled until the
     * connection listener reports a status.
     */
    val isBillingClientConnected = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tinyDB = TinyDB(this)
        isfromDashboard = intent.getBooleanExtra("isfromDashboard", false)
        setupPlayer()
        init()
        setupBilling()
    }

    private fun setupBilling() {
        isBillingClientConnected.value = false
        // The empty debugList fills both lists before subscriptionList, so subscriptionList holds
        // the only product IDs passed in.
        iapConnector = IapConnector(
            this, debugList,
            debugList, subscriptionList, getString(R.string.xyz), true
        )
        iapConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e(
                    TAG,
                    "This is the status: $status and response code is: $billingResponseCode"
                )
                // Success and failure both go through the LiveData, so the buttons always follow
                // the latest reported status.
                isBillingClientConnected.value = status
            }
        })
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                Adjust.trackEvent(AdjustEvent("xnodol"))
                val bundle = Bundle()
                bundle.putString("xnodol", purchaseInfo.sku)
                FirebaseAnalytics.getInstance(this@PurchaseOneActivity).logEvent("xnodol", bundle)
                Log.e(TAG, "onSubscriptionPurchased: " + purchaseInfo.sku)
                // All three known IDs set the same flag; any other sku leaves it unset but still
                // shows the toast and leaves the screen.
                if (purchaseInfo.sku.equals("subscription_main")) {
                    tinyDB.putBoolean("isPurchased", true)
                } else if (purchaseInfo.sku.equals("subscription_weekly")) {
                    tinyDB.putBoolean("isPurchased", true)
                } else if (purchaseInfo.sku.equals("android.test.purchased")) {
                    tinyDB.putBoolean("isPurchased", true)
                }
                Toast.makeText(
                    applicationContext,
                    "You have Subscribed Successfully",
                    Toast.LENGTH_SHORT
                ).show()
                // From the dashboard the caller gets RESULT_OK. Otherwise DashboardActivity starts
                // and finishAffinity closes this activity and those below it in the task with the
                // same affinity.
                if (isfromDashboard) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    startActivity(Intent(this@PurchaseOneActivity, DashboardActivity::class.java))
                    finishAffinity()
                }
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>) {
                Log.e(TAG, iapKeyPrices.entries.toString())
                // Only the two known keys change any text; other keys appear only in the log. For
                // example, price "4.99" with period "P1M" gives "4.99 / Month", while a period
                // such as "P3M" leaves just the price.
                for ((key, value) in iapKeyPrices) {
                    if (key == "subscription_main") {
                        binding.tvPurchase1.text =
                            value.price + if (value.subscriptionPeriod == "P1M") " / Month" else if (value.subscriptionPeriod == "P1Y") " / Year" else if (value.subscriptionPeriod == "P1W") " / Week" else ""
                    } else if (key == "subscription_weekly") {
                        binding.tvPrice.text =
                            "3-days free trial,then " +
                                    value.price + if (value.subscriptionPeriod == "P1M") " / Month" else if (
                                value.subscriptionPeriod == "P1Y"
                            ) " / Year" else (if (value.subscriptionPeriod == "P1W") " / Week" else "") + ", cancel at anytime"
                    }
                }

            }

            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {

            }
        })

        // Bound to this activity's lifecycle. Each true value enables both buttons and replaces
        // their click listeners; false only disables them and keeps the old listeners.
        isBillingClientConnected.observe(this) {
            Log.e(TAG, "This is the new billing client status $it")
            if (it) {
                binding.tvPurchase1.isEnabled = true
                binding.tvPurchase2.isEnabled = true
                binding.tvPurchase1.setOnClickListener {
                    // Here this is still the activity, because neither enclosing lambda has a
                    // receiver.
                    iapConnector.subscribe(this, subscriptionList[0])
                }
                binding.tvPurchase2.setOnClickListener {
                    iapConnector.subscribe(this, subscriptionList[1])
                }
            } else {
                binding.tvPurchase1.isEnabled = false
                binding.tvPurchase2.isEnabled = false
            }
        }
    }

    private fun setupPlayer() {
        // The player is kept only through binding.playerview.player, which is how onDestroy finds
        // it to release it.
        val player = ExoPlayer.Builder(this).build()
        binding.playerview.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        binding.playerview.player = player
        val videoId: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.intro)
        val mediaItem = MediaItem.fromUri(videoId)
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        player.addListener(this)
    }

    private fun init() {
        // The close button is made visible only here, 3000 ms after init runs.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visibility = View.VISIBLE
        }, 3000)
        // Lets the description TextView scroll its own text when the text overflows.
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        binding.ivClose.setOnClickListener {
            if (isfromDashboard) {
                finish()
            } else {
                startActivity(Intent(this, PurchaseTwoActivity::class.java))
                finish()
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // The view is shown the first time the player becomes ready; later states never hide
            // it again.
            Player.STATE_READY -> {
                // Show player view
                binding.playerview.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // iapConnector is a lateinit set in onCreate, so this call relies on onCreate having
        // reached setupBilling.
        iapConnector.destroy()
        binding.playerview.player?.release()
        super.onDestroy()
    }
}
