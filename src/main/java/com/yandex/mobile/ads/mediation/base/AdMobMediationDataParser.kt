package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    fun parseAdUnitId(): String? = serverExtras["ad_unit_id"]

    fun parseAdWidth(): Int? = localExtras["width"] as? Int

    fun parseAdHeight(): Int? = localExtras["height"] as? Int

    fun parseKeywords(): List<String> = (localExtras["keywords"] as? List<*>).orEmpty().filterIsInstance<String>()

    fun parseAdChoicesPlacement(): Int =
        localExtras["ad_choices_placement"] as? Int ?: NativeAdOptions.ADCHOICES_TOP_RIGHT

    fun parseMediaAspectRatio(): Int =
        localExtras["media_aspect_ratio"] as? Int ?: NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
}
