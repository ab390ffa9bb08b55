/*
 * Holds the adapter description, with the AppLovin SDK version captured once when the provider is
 * created.
 */
package com.yandex.mobile.ads.mediation.base

import com.applovin.sdk.AppLovinSdk

class AppLovinAdapterInfoProvider {

    val adapterInfo = MediatedAdapterInfo("13.0.1.0", "AppLovin", AppLovinSdk.VERSION)
}
