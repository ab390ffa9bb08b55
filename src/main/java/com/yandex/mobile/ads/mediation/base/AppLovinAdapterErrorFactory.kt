/*
 * Creates mediation errors for the AppLovin adapter, including a mapping from AppLovin's integer
 * error codes.
 */
package com.yandex.mobile.ads.mediation.base

import com.applovin.sdk.AppLovinErrorCodes

class AppLovinAdapterErrorFactory {

    fun createInvalidAdRequestParametersError(): MediatedAdRequestError {
        return MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")
    }

    /**
     * A null message is replaced by "Internal error".
     */
    fun createInternalError(errorMessage: String?): MediatedAdRequestError {
        return MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, errorMessage ?: "Internal error")
    }

    /**
     * No fill, no network and invalid zone map directly; every other code becomes an internal
     * error. The message always carries the raw code, as "AppLovin error code: " followed by the
     * number.
     */
    fun convertAppLovinError(errorCode: Int): MediatedAdRequestError {
        val code = when (errorCode) {
            AppLovinErrorCodes.NO_FILL -> MediatedAdRequestError.NO_FILL
            AppLovinErrorCodes.NO_NETWORK -> MediatedAdRequestError.NETWORK_ERROR
            AppLovinErrorCodes.INVALID_ZONE -> MediatedAdRequestError.INVALID_REQUEST
            else -> MediatedAdRequestError.INTERNAL_ERROR
        }
        return MediatedAdRequestError(code, "AppLovin error code: $errorCode")
    }
}
