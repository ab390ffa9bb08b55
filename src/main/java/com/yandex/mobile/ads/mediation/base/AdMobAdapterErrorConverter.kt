/*
 * Builds mediation errors for the AdMob adapter, either from a local message or by mapping an
 * AdMob LoadAdError code onto the mediation error codes.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class AdMobAdapterErrorConverter {

    fun convertToRequestError(message: String) =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, message)

    /**
     * A null message is replaced by "Unknown error".
     */
    fun convertToInternalError(message: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message ?: "Unknown error")

    /**
     * Only invalid request, network error and no fill have direct counterparts; every other AdMob
     * code becomes an internal error. In all cases AdMob's own message is kept.
     */
    fun convertToMediatedError(loadAdError: LoadAdError) = MediatedAdRequestError(
        when (loadAdError.code) {
            AdRequest.ERROR_CODE_INVALID_REQUEST -> MediatedAdRequestError.INVALID_REQUEST
            AdRequest.ERROR_CODE_NETWORK_ERROR -> MediatedAdRequestError.NETWORK_ERROR
            AdRequest.ERROR_CODE_NO_FILL -> MediatedAdRequestError.NO_FILL
            else -> MediatedAdRequestError.INTERNAL_ERROR
        },
        loadAdError.message
    )
}
