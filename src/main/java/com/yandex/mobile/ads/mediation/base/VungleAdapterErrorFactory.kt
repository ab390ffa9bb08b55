/*
 * Maps Vungle SDK failures and adapter-side problems onto the host's MediatedAdRequestError codes,
 * with an internal error as the default.
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.error.VungleException

class VungleAdapterErrorFactory {

    fun createInvalidParametersError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    fun createInternalError(description: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, description ?: "Internal error")

    fun convertVungleError(exception: VungleException): MediatedAdRequestError {
        // Only NO_SERVE and NETWORK_ERROR have host equivalents; any other exception code becomes
        // INTERNAL_ERROR.
        val code = when (exception.exceptionCode) {
            VungleException.NO_SERVE -> MediatedAdRequestError.NO_FILL
            VungleException.NETWORK_ERROR -> MediatedAdRequestError.NETWORK_ERROR
            else -> MediatedAdRequestError.INTERNAL_ERROR
        }
        // Unlike createInternalError, this passes the exception's message as it is, with no
        // default text.
        return MediatedAdRequestError(code, exception.message)
    }

    fun convertUnknownError(exception: Exception) = createInternalError(exception.message)
}
