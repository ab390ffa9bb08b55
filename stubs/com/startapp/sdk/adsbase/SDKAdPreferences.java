// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {

    private int age;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }
}
