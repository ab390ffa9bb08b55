/*
 * Looks up the AppLovin SDK instance for a given SDK key through an instance method that callers
 * can receive as a dependency.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinSdk

class AppLovinSdkProvider {

    fun getAppLovinSdk(context: Context, sdkKey: String): AppLovinSdk {
        return AppLovinSdk.getInstance(sdkKey, context)
    }
}
