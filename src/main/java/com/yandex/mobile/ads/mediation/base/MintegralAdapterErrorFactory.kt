package com.yandex.mobile.ads.mediation.base

class MintegralAdapterErrorFactory {

    fun createInvalidParametersError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request parameters")

    fun createActivityRequiredError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Mintegral SDK requires an Activity context")

    fun createFailedToInitError(message: String = "Failed to initialize Mintegral SDK") =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message)

    /**
     * The SDK reports load failures as text only; a no-fill text becomes NO_FILL.
     */
    fun createLoadError(errorMessage: String?): MediatedAdRequestError {
        val message = errorMessage ?: "Failed to load ad"
        val code = if (message.contains(NO_FILL_TEXT, ignoreCase = true)) {
            MediatedAdRequestError.NO_FILL
        } else {
            MediatedAdRequestError.INTERNAL_ERROR
        }
        return MediatedAdRequestError(code, message)
    }

    private companion object {
        const val NO_FILL_TEXT = "no fill"
    }
}
