/*
 * Reads AdMob settings from the two extras maps: the ad unit id comes from the server extras and
 * the slot size from the local extras. The native-ad options are fixed values.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    fun parseAdUnitId(): String? = serverExtras["ad_unit_id"]

    /**
     * A missing key, or a value that is not an Int (such as a Long), gives null.
     */
    fun parseAdWidth(): Int? = localExtras["width"] as? Int

    fun parseAdHeight(): Int? = localExtras["height"] as? Int

    /**
     * Both native-ad options are constants and do not depend on the extras.
     */
    fun parseAdChoicesPlacement(): Int = NativeAdOptions.ADCHOICES_TOP_RIGHT

    fun parseMediaAspectRatio(): Int = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
}
