// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * This stub lacks Vungle's onAutoCacheAdAvailable callback.
 */
public interface InitCallback {

    void onSuccess();

    void onError(VungleException exception);
}
