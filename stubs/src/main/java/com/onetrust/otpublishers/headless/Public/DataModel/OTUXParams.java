/*
 * Stand-in for the OneTrust consent SDK (not served by any registry): UI parameters for
 * startSDK (the theme name). Replaces com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String otSdkTheme;

    private OTUXParams(String otSdkTheme) { this.otSdkTheme = otSdkTheme; }

    public String getOTSDKTheme() { return otSdkTheme; }

    public static class OTUXParamsBuilder {
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.otSdkTheme = theme;
            return this;
        }

        public OTUXParams build() { return new OTUXParams(otSdkTheme); }
    }
}
