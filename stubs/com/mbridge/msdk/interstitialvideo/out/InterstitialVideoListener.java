// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {

    void onVideoLoadSuccess();

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onLogImpression();

    void onAdClose();
}
