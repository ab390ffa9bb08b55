// Stand-in for the Unity Ads SDK, not the real one.
package com.unity3d.services.banners;

/**
 * Unity Ads has more codes than these two.
 */
public enum BannerErrorCode { NATIVE_ERROR, NO_FILL }
