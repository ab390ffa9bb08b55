// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    String appId;

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setGDPRConsent(boolean consent) {
            // Ignored here; Pangle keeps consent in the config.
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
