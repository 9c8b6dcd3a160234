/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app's
 * NikUnityManager calls. It serves no ad: every load reports that no ad could be had.
 */
package com.unity3d.ads;

public interface IUnityAdsShowListener {
  void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

  void onUnityAdsShowStart(String placementId);

  void onUnityAdsShowClick(String placementId);

  void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
