/*
 * Creates mediation errors for the Pangle adapter, including a mapping from Pangle's integer load
 * codes.
 */
package com.yandex.mobile.ads.mediation.base

class PangleAdapterErrorFactory {

    fun createInvalidParametersError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    /**
     * A null message is replaced by "Internal error".
     */
    fun createInternalError(errorMessage: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, errorMessage ?: "Internal error")

    fun createActivityRequiredError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Pangle requires an Activity context")

    /**
     * Only the two codes held in the companion object map directly, to no fill and network error;
     * any other code becomes an internal error. Pangle's message is passed through unchanged.
     */
    fun convertPangleError(code: Int, message: String): MediatedAdRequestError {
        val adRequestErrorCode = when (code) {
            PANGLE_NO_FILL -> MediatedAdRequestError.NO_FILL
            PANGLE_NETWORK_ERROR -> MediatedAdRequestError.NETWORK_ERROR
            else -> MediatedAdRequestError.INTERNAL_ERROR
        }
        return MediatedAdRequestError(adRequestErrorCode, message)
    }

    private companion object {
        const val PANGLE_NO_FILL = 20001
        const val PANGLE_NETWORK_ERROR = -2
    }
}
