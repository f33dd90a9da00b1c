package com.garmevel.sdk.internal;

import android.app.Application;

import com.garmevel.sdk.GarmevelSmartListeningManager;
import com.garmevel.sdk.exceptions.InvalidConfigurationException;

import java.util.Date;

/**
 * Smart listening: listening switched on and off by the portal's schedule rules, with a time after
 * each tone to stop. The rules come from the content portal, a server this build has no connection
 * to: while enabled the portal is OFFLINE, no rule is active and none is to come.
 */
public class SmartListeningController {

    private static SmartListeningController instance;

    private final Application application;

    private boolean enabledOnSdk = false;

    private long toneTimeout;

    private SmartListeningController(Application application) {
        this.application = application;
    }

    public static synchronized SmartListeningController getInstance(Application application) {
        if (instance == null) {
            instance = new SmartListeningController(application);
        }
        return instance;
    }

    public GarmevelSmartListeningManager.PORTAL_STATUS getPortalStatus() {
        return enabledOnSdk ? GarmevelSmartListeningManager.PORTAL_STATUS.OFFLINE
                : GarmevelSmartListeningManager.PORTAL_STATUS.DISABLED;
    }

    public void setToneTimeout(long timeAfterToneToStop) throws InvalidConfigurationException {
        SdkController.getInstance().checkConfigured();
        this.toneTimeout = timeAfterToneToStop;
    }

    public void setEnabledOnSdk(boolean enabled) throws InvalidConfigurationException {
        SdkController.getInstance().checkConfigured();
        this.enabledOnSdk = enabled;
    }

    public boolean isEnabledOnSdk() {
        return enabledOnSdk;
    }

    public boolean isSmartListeningRuleActive() {
        return false;
    }

    public Date nextRuleStart() {
        return null;
    }
}
