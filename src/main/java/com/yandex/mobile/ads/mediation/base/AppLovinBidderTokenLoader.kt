/*
 * Fetches an AppLovin bidding token for the SDK key found in the server extras, and reports either
 * the token or the failure to the listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

class AppLovinBidderTokenLoader(private val appLovinSdkProvider: AppLovinSdkProvider) {

    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Any exception along the way, from the SDK lookup or from reading the token, is reported
        // as a failure carrying its message, or a default text if it has none.
        try {
            // A missing key fails in the SDK, with its own message.
            val sdkKey = AppLovinMediationDataParser(emptyMap(), extras).parseSdkKey().orEmpty()
            // The SDK instance is looked up by key, so the token comes from that key's instance.
            val appLovinSdk = appLovinSdkProvider.getAppLovinSdk(context, sdkKey)
            listener.onBidderTokenLoaded(appLovinSdk.adService.bidToken)
        } catch (error: Exception) {
            listener.onBidderTokenFailedToLoad(error.message ?: "Failed to load the bidder token")
        }
    }
}
