/*
 * Gets a Pangle bidding token by making sure the SDK is initialised through the shared
 * initializer, then reading the token from the ad manager once that succeeds. Initialisation
 * failures are reported with their message only.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

class PangleBidderTokenLoader {

    /** A missing app id is left for the SDK initialisation to refuse. */
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        initializer: PangleInitializer
    ) {
        val parser = PangleMediationDataParser(emptyMap(), extras)
        val appId = parser.parseAppId().orEmpty()
        // Consent is passed as null, so a token request never sets GDPR consent itself. If
        // initialisation has already finished, the callback runs at once.
        initializer.initialize(appId, null, context, object : PangleInitializer.PangleInitCallback {
            override fun onSuccess() {
                listener.onBidderTokenLoaded(TTAdSdk.getAdManager().biddingToken)
            }

            override fun onError(code: Int, message: String) {
                listener.onBidderTokenFailedToLoad(message)
            }
        })
    }
}
