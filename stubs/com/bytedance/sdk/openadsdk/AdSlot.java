// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    String codeId;
    String bidAdm;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder withBid(String bidAdm) {
            slot.bidAdm = bidAdm;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
