/*
 * Chooses the Mintegral native handler by bid: without a bid, a plain handler loads by properties;
 * with one, a bid handler loads from that bid. Both are wrapped in MBCommonNativeAd, so callers
 * set a listener and load the same way.
 */
package com.yandex.mobile.ads.mediation.nativeads.common

import android.content.Context
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener

class MBCommonNativeAd(
    val setAdListener: (NativeListener) -> Unit,
    val load: () -> Unit
)

class MBCommonNativeAdProvider {

    fun provideMbNativeAd(context: Context, properties: Map<String, Any>, bid: String?): MBCommonNativeAd {
        // An empty bid is treated the same as no bid.
        if (bid.isNullOrEmpty()) {
            val handler = MBNativeHandler(properties, context)
            return MBCommonNativeAd(handler::setAdListener, handler::load)
        }
        val bidHandler = MBBidNativeHandler(properties, context)
        return MBCommonNativeAd(bidHandler::setAdListener) { bidHandler.loadFromBid(bid) }
    }
}
