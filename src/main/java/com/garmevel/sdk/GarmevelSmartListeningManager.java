package com.garmevel.sdk;

import android.app.Application;

import com.garmevel.sdk.exceptions.InvalidConfigurationException;
import com.garmevel.sdk.internal.SmartListeningController;

import java.util.Date;

/**
 * The class managing the smart listening functionality.
 */
public class GarmevelSmartListeningManager {

    /**
     * This class only declares the action name.
     */
    public static final String ACTION_SMART_LISTENING_OFFLINE = "ACTION_SMART_LISTENING_OFFLINE";

    private Application application;

    /**
     * @param garmevelManager the manager whose application is used
     */
    public GarmevelSmartListeningManager(GarmevelManager garmevelManager) {
        // Throws NullPointerException if garmevelManager is null. The application is read once, here.
        this.application = garmevelManager.getApplication();
    }

    /**
     * Returns the status of the portal.
     *
     * @return PORTAL_STATUS the current portal status
     */
    public PORTAL_STATUS getPortalStatus() {
        // Each method delegates to SmartListeningController for this application. This class holds
        // no other state.
        return SmartListeningController.getInstance(application).getPortalStatus();
    }

    /**
     * Sets the tone timeout.
     *
     * @param timeAfterToneToStop the time after a tone after which to stop
     * @throws InvalidConfigurationException when the SDK is not configured
     */
    public void setToneTimeout(long timeAfterToneToStop) throws InvalidConfigurationException {
        // Any InvalidConfigurationException comes from the controller. This method adds no checks
        // of its own.
        SmartListeningController.getInstance(application).setToneTimeout(timeAfterToneToStop);
    }

    /**
     * Sets whether smart listening is enabled on the SDK.
     *
     * @param enabled the boolean value of {@code true} or {@code false}
     * @throws InvalidConfigurationException if the SDK is not configured
     */
    public void setEnabledOnSdk(boolean enabled) throws InvalidConfigurationException {
        SmartListeningController.getInstance(application).setEnabledOnSdk(enabled);
    }

    /**
     * Checks whether smart listening is enabled on the SDK.
     */
    public boolean isEnabledOnSdk() {
        // Declares no checked exception, unlike the two setters.
        return SmartListeningController.getInstance(application).isEnabledOnSdk();
    }

    /**
     * Determines if a Smart Listening rule is active at the time this method is called.
     *
     * @return boolean is rule active or not
     */
    public boolean isSmartListeningRuleActive() {
        return SmartListeningController.getInstance(application).isSmartListeningRuleActive();
    }

    /**
     * Returns when the next rule starts.
     *
     * @return next date a rule will become active
     */
    public Date nextRuleStart() {
        return SmartListeningController.getInstance(application).nextRuleStart();
    }

    /**
     * Declaration order fixes ordinal() values.
     */
    public enum PORTAL_STATUS {
        ENABLED, DISABLED, OFFLINE
    }

}
