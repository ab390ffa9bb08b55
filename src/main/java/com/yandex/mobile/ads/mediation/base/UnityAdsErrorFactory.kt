/*
 * Turns Unity Ads failures from loading, banners and setup into the host's MediatedAdRequestError
 * values. A NO_FILL from either the load enum or the banner error code becomes a no-fill error.
 * Every other failure becomes an internal error, and a null message is replaced by a fixed default
 * text.
 */
package com.yandex.mobile.ads.mediation.base

import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo

class UnityAdsErrorFactory {

    fun createInvalidAdRequestError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    fun createInternalError(message: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message ?: "Internal error")

    /**
     * Setup failures have no code of their own, so they share the internal-error path.
     */
    fun createInitializationError(message: String) = createInternalError(message)

    fun createLoadError(error: UnityAds.UnityAdsLoadError, message: String?) =
        if (error == UnityAds.UnityAdsLoadError.NO_FILL) createNoFillError(message) else createInternalError(message)

    fun createBannerError(errorInfo: BannerErrorInfo) =
        if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
            createNoFillError(errorInfo.errorMessage)
        } else {
            createInternalError(errorInfo.errorMessage)
        }

    private fun createNoFillError(message: String?) =
        MediatedAdRequestError(MediatedAdRequestError.NO_FILL, message ?: "No fill")
}
