package com.bytedance.sdk.openadsdk;

/**
 * Part of a plain stand-in for the ad SDK (an ad network is not rebuilt here): init succeeds and
 * every ad request answers no fill, so the app goes on.
 */
public final class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
