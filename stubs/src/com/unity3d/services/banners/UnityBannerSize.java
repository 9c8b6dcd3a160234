/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app's
 * NikUnityManager calls. It serves no ad: every load reports that no ad could be had.
 */
package com.unity3d.services.banners;

public class UnityBannerSize {
  public UnityBannerSize(int width, int height) {}
}
