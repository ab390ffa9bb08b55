// Stand-in for the host SDK (the ad SDK that loads these adapters), not the real one.
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedBannerAdapter {

    public abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void onInvalidate();

    public abstract MediatedAdapterInfo getAdapterInfo();

    public boolean shouldTrackImpressionAutomatically() {
        return true;
    }

    public interface MediatedBannerAdapterListener {

        void onAdLoaded(View view);

        void onAdFailedToLoad(MediatedAdRequestError error);

        void onAdClicked();

        void onAdLeftApplication();

        void onAdImpression();
    }
}
