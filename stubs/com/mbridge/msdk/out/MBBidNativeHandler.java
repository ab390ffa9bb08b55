// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void loadFromBid(String bidId) {
        request(bidId);
    }
}
