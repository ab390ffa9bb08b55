/*
 * Turns messages into mediation errors for the StartApp adapter, with each method using a fixed
 * error code.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppAdapterErrorConverter {

    fun convertToRequestError(errorMessage: String) =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, errorMessage)

    /**
     * A null message is replaced by "Internal error".
     */
    fun convertToInternalError(errorMessage: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, errorMessage ?: "Internal error")

    /** StartApp reports a failed load with the ad's error message only: it is taken as no fill. */
    fun convertToNoFillError(errorMessage: String) =
        MediatedAdRequestError(MediatedAdRequestError.NO_FILL, errorMessage)
}
