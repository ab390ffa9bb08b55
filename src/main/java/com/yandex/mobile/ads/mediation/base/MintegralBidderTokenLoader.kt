/*
 * Reads the Mintegral buyer id synchronously as the bidding token and reports it. A null or empty
 * value is treated as a failure.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDK

class MintegralBidderTokenLoader {

    fun loadBidderToken(context: Context, listener: MediatedBidderTokenLoadListener) {
        val token = MBridgeSDK.getBuyerUid(context)
        if (token.isNullOrEmpty()) {
            listener.onBidderTokenFailedToLoad("Failed to get Mintegral bidder token")
        } else {
            listener.onBidderTokenLoaded(token)
        }
    }
}
