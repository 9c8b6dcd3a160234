/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app's
 * NikUnityManager calls. It serves no ad: every load reports that no ad could be had.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
  private IListener listener;

  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
  }

  public void setListener(IListener listener) {
    this.listener = listener;
  }

  public void load() {
    if (listener != null) {
      listener.onBannerFailedToLoad(this, new BannerErrorInfo(com.unity3d.ads.UnityAds.NO_FILL));
    }
  }

  public interface IListener {
    void onBannerLoaded(BannerView bannerAdView);

    void onBannerClick(BannerView bannerAdView);

    void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

    void onBannerLeftApplication(BannerView bannerAdView);
  }
}
