/*
 * Shows a paywall for one weekly subscription, with a looping intro video behind it, a close
 * button that appears after a delay, and a purchase button driven by an IapConnector billing
 * connection. The connection callback pushes its status into a LiveData, and an observer of that
 * LiveData enables or disables the purchase button. The price callback fills the price label. A
 * completed purchase stores a flag in TinyDB, reports analytics events and moves on to the
 * dashboard. onCreate must create the binding and TinyDB before setupPlayer, init and
 * initPurchase, because all three read them.
 */
package aani.brothers.iconchanger.ui

import aani.brothers.iconchanger.R
import aani.brothers.iconchanger.databinding.ActivityPurchaseTwoBinding
import aani.brothers.iconchanger.util.TinyDB
import android.content.Intent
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

private const val TAG = "PurchaseTwoActivity"
/**
 * Implementing Player.Listener lets the activity receive playback state changes from the player
 * built in setupPlayer.
 */
class PurchaseTwoActivity : BaseActivity(), Player.Listener {
    lateinit var binding : ActivityPurchaseTwoBinding
    private lateinit var iapConnector: IapConnector
    lateinit var tinyDB: TinyDB
    /**
     * Only the first entry is used: it is the key matched against purchases and prices, and the
     * key passed to subscribe.
     */
    val subscriptionList = listOf("subscription_weekly")
    /**
     * Empty, so the connector is given no consumable or non-consumable products.
     */
    val debugList = emptyList<String>()
    /**
     * Bridges the billing callback to the UI: the observer at the end of initPurchase reacts to
     * each value set here.
     */
    val isBillingClientConnected = MutableLiveData<Boolean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tinyDB = TinyDB(this)
        setupPlayer()
        init()
        initPurchase()
    }

    private fun initPurchase() {

        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // Built with the subscription key list, a key read from a string resource, and logging
        // turned on.
        iapConnector = IapConnector(
            context = this,
            nonConsumableKeys = debugList,
            consumableKeys = debugList,
            subscriptionKeys = subscriptionList,
            key =getString(R.string.xyz),
            enableLogging = true
        ).apply {
            addBillingClientConnectionListener(object : BillingClientConnectionListener {
                override fun onConnected(status: Boolean, billingResponseCode: Int) {
                    Log.e(TAG , "This is the status: $status and response code is: $billingResponseCode")
                    // A false status disables the purchase button through the observer below.
                    isBillingClientConnected.value = status
                }
            })
            addSubscriptionListener(object : SubscriptionServiceListener {
                override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Log.e(TAG , "onSubscriptionPurchased: ${purchaseInfo.sku}")
                    // Only the weekly key sets the purchased flag, but any purchased sku still
                    // gets the analytics, toast and navigation below.
                    if (purchaseInfo.sku == subscriptionList[0]){
                        tinyDB.putBoolean("isPurchased" , true)
                    }
                    // The same event token goes to Adjust and is used as both the Firebase event
                    // name and the bundle key that carries the purchased sku.
                    Adjust.trackEvent(AdjustEvent("xnodol"));
                    val Bundle = Bundle()
                    Bundle.putString("xnodol", purchaseInfo.sku);
                    FirebaseAnalytics.getInstance(this@PurchaseTwoActivity).logEvent("xnodol", Bundle)
                    Toast.makeText(applicationContext , "You have Subscribed Successfully" , Toast.LENGTH_SHORT).show()
                    // The finish call removes the paywall from the back stack, so Back from the
                    // dashboard does not come here again.
                    startActivity(Intent(this@PurchaseTwoActivity, DashboardActivity::class.java))
                    finish()
                }

                override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>) {
                    Log.e(TAG, iapKeyPrices.entries.toString())
                    iapKeyPrices.entries.forEach {
                        if (it.key == subscriptionList[0]) {
                            // Only the subscription's own entry updates the label. The period code
                            // picks the suffix: P1M gives " / Month", P1Y gives " / Year", P1W
                            // gives " / Week, cancel at anytime", and any other code gives only ",
                            // cancel at anytime". For example, price "$1.99" with P1W reads
                            // "3-days free trial,then $1.99 / Week, cancel at anytime".
                            binding.tvPrice.text = "3-days free trial,then ${it.value.price}${
                                if (it.value.subscriptionPeriod == "P1M") " / Month" else
                                    if (it.value.subscriptionPeriod == "P1Y") " / Year"
                                    else (if(it.value.subscriptionPeriod == "P1W") " / Week" else "") + ", cancel at anytime"
                            }"
                        }
                    }

                }

                override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                }
            })
        }
        // The activity is the lifecycle owner, so updates arrive only while it is active. Each
        // true value sets the click listener again, replacing the previous one, so repeated
        // connects leave a single handler.
        isBillingClientConnected.observe(this){
            Log.e(TAG , "This is the new billing client status $it")
            if (it){
                binding.tvPurchase1.isEnabled = true
                binding.tvPurchase1.setOnClickListener{
                    iapConnector.subscribe(this, subscriptionList[0])
                }
            }else{
                binding.tvPurchase1.isEnabled = false
            }
        }
    }

    override fun onDestroy() {
        // Releases the billing connection and the player before the base class tears down. Because
        // iapConnector is lateinit, this depends on initPurchase having run in onCreate.
        iapConnector.destroy()
        binding.playerview.player?.release()
        super.onDestroy()
    }
    private fun init() {
        // The close button stays hidden for the first 3000 ms and is then shown on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visibility = View.VISIBLE
        },3000)
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        binding.ivClose.setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    private fun setupPlayer() {
        // here you can configure the video playing
        val player = ExoPlayer.Builder(this).build()
        binding.playerview.player = player
        // Scales the video to the view's width and lets the height follow the video's aspect
        // ratio.
        binding.playerview.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        // getting the raw resource (video file)
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.intro)
        val item = MediaItem.fromUri(uri)

        //setting the video repeat mode and play the video
        player.repeatMode = Player.REPEAT_MODE_ONE // loop
        player.setMediaItem(item)

// The following two lines you can opt out
// based on your required mode of operation
        player.prepare()
        // With REPEAT_MODE_ONE the single raw item loops for as long as the player lives.
        player.play()
        player.addListener(this)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // The player view keeps its layout visibility until the first READY state and then becomes
        // visible; no later state hides it again.
        if (playbackState == Player.STATE_READY) {
            binding.playerview.visibility = View.VISIBLE
        }
    }
}
