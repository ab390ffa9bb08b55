// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import java.util.List;

public interface NativeListener {

    void onAdLoaded(List<Campaign> campaigns);

    void onAdLoadError(String errorMsg);
}
