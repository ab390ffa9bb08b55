// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
