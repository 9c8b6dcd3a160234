/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app's
 * NikUnityManager calls. It serves no ad: every load reports that no ad could be had.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
  public static final String NO_FILL = "No ad available: this build has no ad network";

  public enum UnityAdsLoadError { NO_FILL }

  public enum UnityAdsShowError { NOT_READY }

  public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

  private UnityAds() {}

  public static void initialize(Context context, String gameId, boolean testMode) {}

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, NO_FILL);
  }

  public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, NO_FILL);
  }
}
