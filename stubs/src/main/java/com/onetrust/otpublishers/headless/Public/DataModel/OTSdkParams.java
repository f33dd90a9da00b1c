/*
 * Stand-in for the OneTrust consent SDK (not served by any registry): parameters for startSDK.
 * Replaces com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final OTUXParams otuxParams;

    private OTSdkParams(OTUXParams otuxParams) { this.otuxParams = otuxParams; }

    public OTUXParams getOTUXParams() { return otuxParams; }

    public static class SdkParamsBuilder {
        private OTUXParams otuxParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setOTUXParams(OTUXParams params) {
            this.otuxParams = params;
            return this;
        }

        public OTSdkParams build() { return new OTSdkParams(otuxParams); }
    }
}
