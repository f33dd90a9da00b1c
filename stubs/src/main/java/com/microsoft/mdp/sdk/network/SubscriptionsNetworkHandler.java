// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.network;

import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.handlers.DigitalPlatformCall;

/**
 * The platform's blocking subscription requests, each returning the response body as JSON. The
 * platform cannot be reached here, so each throws "not available here".
 */
public final class SubscriptionsNetworkHandler {

    private SubscriptionsNetworkHandler() {
    }

    public static String getSubscriptionConfigurationTypes(String bearer, int page, String language) {
        throw unavailable();
    }

    public static String getHighlightTypes(String bearer, int page, String language) {
        throw unavailable();
    }

    public static String getSubscriptionConfigurationsHighlightByType(String bearer, Integer page, String country, String idType, String language) {
        throw unavailable();
    }

    public static String getSubscriptionConfigurationsByType(String bearer, Integer page, String country, String idType, String language) {
        throw unavailable();
    }

    public static String getFanSubscriptions(String bearer) {
        throw unavailable();
    }

    private static DigitalPlatformClientException unavailable() {
        return new DigitalPlatformClientException(DigitalPlatformCall.ERROR_NOT_AVAILABLE, DigitalPlatformCall.NOT_AVAILABLE);
    }
}
