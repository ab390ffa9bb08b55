// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private final String appId;
    private final Boolean gdprConsent;

    private TTAdConfig(String appId, Boolean gdprConsent) {
        this.appId = appId;
        this.gdprConsent = gdprConsent;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {

        private String appId;
        private Boolean gdprConsent;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setGDPRConsent(boolean consent) {
            this.gdprConsent = consent;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, gdprConsent);
        }
    }
}
