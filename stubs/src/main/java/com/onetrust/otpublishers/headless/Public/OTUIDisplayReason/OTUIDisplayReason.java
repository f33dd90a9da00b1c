/*
 * Stand-in for the OneTrust consent SDK (not served by any registry): why the banner is shown.
 * Replaces com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason.
 */
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() { return responseCode; }

    public String getResponseMessage() { return responseMessage; }

    @Override
    public String toString() { return responseCode + ": " + responseMessage; }
}
