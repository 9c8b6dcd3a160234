/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app's
 * NikUnityManager calls. It serves no ad: every load reports that no ad could be had.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
  void onUnityAdsAdLoaded(String placementId);

  void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
