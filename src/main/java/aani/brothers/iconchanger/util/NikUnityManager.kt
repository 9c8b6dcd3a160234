package aani.brothers.iconchanger.util

import aani.brothers.iconchanger.BuildConfig
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.RelativeLayout
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

private const val TAG = "NikUnityManager"

/**
 * The app's ad manager on the Unity Ads network: a banner of placement BANNER in a given container
 * and interstitials of placement INTER, whose outcome goes to the activity when it is a
 * NikCallback.
 */
class NikUnityManager(context: Context, activity: Activity) {

    interface NikCallback {
        fun onAdFailed(error: String?)
        fun onAdFinished()
    }

    private val callback = activity as? NikCallback

    init {
        UnityAds.initialize(context.applicationContext, BuildConfig.GameID, BuildConfig.testads)
    }

    /**
     * Puts a banner at the top or the bottom of container; a banner that fails to load is removed,
     * leaving the container empty.
     */
    fun showBanner(activity: Activity, container: RelativeLayout, isTop: Boolean) {
        val banner = BannerView(activity, BuildConfig.BANNER, UnityBannerSize(320, 50))
        banner.setListener(object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {}

            override fun onBannerClick(bannerAdView: BannerView) {}

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                Log.e(TAG, "onBannerFailedToLoad: " + errorInfo.errorMessage)
                container.removeView(bannerAdView)
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) {}
        })
        container.addView(banner, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(if (isTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        })
        banner.load()
    }

    /**
     * Loads an interstitial and shows it once loaded.
     */
    fun showInter(activity: Activity) {
        UnityAds.load(BuildConfig.INTER, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                UnityAds.show(activity, placementId, object : IUnityAdsShowListener {
                    override fun onUnityAdsShowFailure(
                        placementId: String, error: UnityAds.UnityAdsShowError, message: String
                    ) {
                        callback?.onAdFailed(message)
                    }

                    override fun onUnityAdsShowStart(placementId: String) {}

                    override fun onUnityAdsShowClick(placementId: String) {}

                    override fun onUnityAdsShowComplete(
                        placementId: String, state: UnityAds.UnityAdsShowCompletionState
                    ) {
                        callback?.onAdFinished()
                    }
                })
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String, error: UnityAds.UnityAdsLoadError, message: String
            ) {
                callback?.onAdFailed(message)
            }
        })
    }
}
