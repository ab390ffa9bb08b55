package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    companion object {
        private const val AD_UNIT_ID = "ad_unit_id"
        private const val WIDTH = "width"
        private const val HEIGHT = "height"
        private const val KEYWORDS = "keywords"
        private const val AD_CHOICES_PLACEMENT = "ad_choices_placement"
        private const val MEDIA_ASPECT_RATIO = "media_aspect_ratio"
    }

    fun parseAdUnitId(): String? = serverExtras[AD_UNIT_ID]

    fun parseAdWidth(): Int? = localExtras[WIDTH] as? Int

    fun parseAdHeight(): Int? = localExtras[HEIGHT] as? Int

    fun parseKeywords(): List<String> = (localExtras[KEYWORDS] as? List<*>)?.filterIsInstance<String>().orEmpty()

    /**
     * One of `NativeAdOptions.ADCHOICES_*`; the SDK's own default corner when not given.
     */
    fun parseAdChoicesPlacement(): Int =
        localExtras[AD_CHOICES_PLACEMENT] as? Int ?: NativeAdOptions.ADCHOICES_TOP_RIGHT

    /**
     * One of `NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_*`; any aspect ratio when not given.
     */
    fun parseMediaAspectRatio(): Int =
        localExtras[MEDIA_ASPECT_RATIO] as? Int ?: NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY
}
