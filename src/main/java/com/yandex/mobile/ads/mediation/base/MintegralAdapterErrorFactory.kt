/*
 * Builds mediation errors for the Mintegral adapter. It produces fixed invalid-request errors for
 * bad parameters or a missing Activity, errors for failed initialisation, and load errors
 * classified by their text.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*

class MintegralAdapterErrorFactory {

    fun createInvalidParametersError() = MediatedAdRequestError(INVALID_REQUEST, "Invalid ad request parameters")

    fun createActivityRequiredError() =
        MediatedAdRequestError(INVALID_REQUEST, "Mintegral SDK requires an Activity context")

    fun createFailedToInitError(message: String = "Failed to initialize Mintegral SDK") =
        MediatedAdRequestError(INTERNAL_ERROR, message)

    /** The SDK's load errors are text only: a no-fill text is NO_FILL. */
    fun createLoadError(errorMessage: String?): MediatedAdRequestError {
        // A null message becomes "Failed to load ad", which is then classed as an internal error.
        val message = errorMessage ?: "Failed to load ad"
        // The match is case-insensitive and may occur anywhere in the text, so both "Ad No Fill"
        // and "no fill for placement" give NO_FILL.
        val code = if (message.contains("no fill", ignoreCase = true)) NO_FILL else INTERNAL_ERROR
        return MediatedAdRequestError(code, message)
    }
}
