package com.yandex.mobile.ads.mediation.nativeads.common

import android.content.Context
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener

/**
 * One native ad over the SDK's plain and bid native handlers.
 */
interface MBCommonNativeAd {

    fun setAdListener(listener: NativeListener)

    fun load()
}

class MBCommonNativeAdProvider {

    /**
     * A null or empty bid gives the plain native ad; any other the bid one.
     */
    fun provideMbNativeAd(context: Context, properties: Map<String, Any>, bid: String?): MBCommonNativeAd {
        if (bid.isNullOrEmpty()) {
            val handler = MBNativeHandler(properties, context)
            return object : MBCommonNativeAd {
                override fun setAdListener(listener: NativeListener) = handler.setAdListener(listener)
                override fun load() = handler.load()
            }
        }
        val bidHandler = MBBidNativeHandler(properties, context)
        return object : MBCommonNativeAd {
            override fun setAdListener(listener: NativeListener) = bidHandler.setAdListener(listener)
            override fun load() = bidHandler.loadFromBid(bid)
        }
    }
}
