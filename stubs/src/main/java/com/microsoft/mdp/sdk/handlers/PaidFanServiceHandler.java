// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.handlers;

import com.microsoft.mdp.sdk.base.Cancelable;

/**
 * Calls of the platform's PaidFanServiceHandler. Each call answers its listener with an error: the platform
 * cannot be reached here.
 */
public class PaidFanServiceHandler {

    public Cancelable getPaidFanCardInfo(Object a0) {
        return DigitalPlatformCall.unavailable(new Object[]{a0});
    }

    public Cancelable getPaidFanClientToken(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getPaidFanCreditCardHtmlForm(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable getPaidFanSubscriptionFee(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable paidFanLogin(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable registerPaidFan(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

    public Cancelable putLinkPaidFanProfile(Object a0, Object a1) {
        return DigitalPlatformCall.unavailable(new Object[]{a0, a1});
    }

}
