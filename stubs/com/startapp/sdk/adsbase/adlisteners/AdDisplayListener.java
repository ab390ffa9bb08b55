// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

/**
 * This stub lacks StartApp's adNotDisplayed callback.
 */
public interface AdDisplayListener {

    void adDisplayed(Ad ad);

    void adHidden(Ad ad);

    void adClicked(Ad ad);
}
