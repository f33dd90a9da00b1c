package com.garmevel.sdk;

import android.app.Application;
import android.content.Context;

import com.garmevel.sdk.exceptions.InvalidConfigurationException;
import com.garmevel.sdk.exceptions.InvalidIterationsException;
import com.garmevel.sdk.exceptions.InvalidToneException;
import com.garmevel.sdk.exceptions.RecordingPermissionMissingException;
import com.garmevel.sdk.exceptions.RecordingUnavailableException;
import com.garmevel.sdk.internal.SdkController;

/**
 * This object is meant to be the main entry point of the GARMEVEL SDK.
 * <p>
 * To acquire an instance getConfiguredInstance has to be called. It takes an API Key and
 * an Application object as parameters.
 */
public class GarmevelManager {

    /**
     * Broadcast action: a text tone is heard. Bundles with {@value EXTRA_TEXT_TONE_HEARD_PAYLOAD}.
     */
    public final static String ACTION_TEXT_TONE_HEARD = "ACTION_TEXT_TONE_HEARD";

    /**
     * Bundle extra key for the payload sent with the {@value ACTION_TEXT_TONE_HEARD} broadcast.
     */
    public final static String EXTRA_TEXT_TONE_HEARD_PAYLOAD = "EXTRA_TEXT_TONE_HEARD_PAYLOAD";


    /**
     * Broadcast action: a data tone is heard. Bundles with {@value EXTRA_DATA_TONE_HEARD_PAYLOAD}.
     */
    public final static String ACTION_DATA_TONE_HEARD = "ACTION_DATA_TONE_HEARD";

    /**
     * Bundle extra key for the payload sent with the {@value ACTION_DATA_TONE_HEARD} broadcast.
     **/
    public final static String EXTRA_DATA_TONE_HEARD_PAYLOAD = "EXTRA_DATA_TONE_HEARD_PAYLOAD";


    /**
     * Bundle extra key for a heard text tone.
     */
    public final static String EXTRA_TEXT_TONE_HEARD = "EXTRA_TEXT_TONE_HEARD";


    /**
     * Bundle extra key for a heard data tone.
     */
    public final static String EXTRA_DATA_TONE_HEARD = "EXTRA_DATA_TONE_HEARD";


    /**
     * Broadcast action: an ID tone did appear.
     */
    public final static String ACTION_ID_TONE_DID_APPEAR = "ACTION_ID_TONE_DID_APPEAR";


    /**
     * Broadcast action: an ID tone did disappear. Bundles with {@value EXTRA_ID_TONE_DISAPPEARED_DURATION}.
     */
    public final static String ACTION_ID_TONE_DID_DISAPPEAR = "ACTION_ID_TONE_DID_DISAPPEAR";


    /**
     * Bundle extra key for the heard ID tone.
     */
    public final static String EXTRA_ID_TONE_HEARD = "EXTRA_ID_TONE_HEARD";


    /**
     * Bundle extra key for the duration of a disappeared ID tone.
     */
    public final static String EXTRA_ID_TONE_DISAPPEARED_DURATION = "EXTRA_ID_TONE_DISAPPEARED_DURATION";

    /**
     * Broadcast action: an iteration of an ID tone is heard.
     */
    public final static String ACTION_ID_TONE_HEARD_ITERATION = "ACTION_ID_TONE_HEARD_ITERATION";


    /**
     * Bundle extra key for the previous status sent with the {@value ACTION_GARMEVEL_STATUS_CHANGED} broadcast.
     */
    public final static String EXTRA_GARMEVEL_PREVIOUS_STATUS = "EXTRA_GARMEVEL_PREVIOUS_STATUS";

    /**
     * Bundle extra key for the status sent with the {@value ACTION_GARMEVEL_STATUS_CHANGED} broadcast.
     */
    public final static String EXTRA_GARMEVEL_STATUS = "EXTRA_GARMEVEL_STATUS";

    /**
     * Broadcast action: The status of GarmevelManager has changed.
     */
    public final static String ACTION_GARMEVEL_STATUS_CHANGED = "ACTION_GARMEVEL_STATUS_CHANGED";


    /**
     * Enumerated type containing all the available states of the GarmevelManager.
     */
    public enum GARMEVEL_STATUS {
        /**
         * Declaration order fixes ordinal() and compareTo results. Reordering changes both.
         */
        UNCONFIGURED, INACTIVE, LISTENING, PLAYING
    }

    /**
     * Set once by the constructor. Later getConfiguredInstance calls do not replace it.
     */
    private Application application;
    /**
     * Shared by every getConfiguredInstance caller and never reset.
     */
    private static GarmevelManager selfInstance;

    /**
     * Creates the manager on the first call; later calls configure the SDK again with the
     * given API key and application.
     *
     * @param apiKey      The api key.
     * @param application The application that the SDK will live within.
     * @return a GarmevelManager Instance
     */
    public static GarmevelManager getConfiguredInstance(String apiKey, Application application) {
        // The first call builds the manager. Later calls only reconfigure SdkController with the
        // new key and application. The stored application stays the first one, so it can differ
        // from what SdkController was last given.
        if (selfInstance == null) {
            selfInstance = new GarmevelManager(apiKey, application);
        } else {
            SdkController.getInstance().configure(apiKey, application);
        }

        return selfInstance;
    }

    /**
     * @param apiKey      the api key
     * @param application the application that the SDK will live within
     */
    private GarmevelManager(String apiKey, Application application) {
        // Stored for getApplication, which GarmevelContentManager and GarmevelSmartListeningManager read
        // once in their constructors.
        this.application = application;
        // Configures the process-wide SdkController, which every other method here then uses.
        SdkController.getInstance().configure(apiKey, application);
    }

    /**
     * Returns the SDK version that you are currently using.
     *
     * @return the SDK version
     */
    public String getVersion() {
        return SdkController.getInstance().getVersion();
    }

    /**
     * Returns the current status of the SDK.
     *
     * @return The current status of the SDK as a {@link GarmevelManager.GARMEVEL_STATUS}.
     */
    public GarmevelManager.GARMEVEL_STATUS getCurrentStatus() {
        return SdkController.getInstance().getCurrentStatus();
    }


    /**
     * Protected, so it is reachable from the other managers in this package. It returns the
     * application from the first configuration.
     */
    protected Application getApplication() {
        return application;
    }

    /**
     * Method to start the broadcasting of a tone.
     *
     * @param tone        the GarmevelTone to be broadcast
     * @param timesToPlay the number of times the tone should be played
     * @throws InvalidConfigurationException the SDK has not been configured.
     * @throws InvalidToneException          the tone is not valid
     * @throws InvalidIterationsException    the iteration count is not valid
     */
    public void startBroadcastingTone(GarmevelTone tone, long timesToPlay) throws InvalidConfigurationException, InvalidToneException, InvalidIterationsException {
        // Every public method delegates to SdkController.getInstance(). The declared exceptions
        // come from there, and this class adds no checks of its own, including on timesToPlay.
        SdkController.getInstance().startBroadcastingTone(tone, timesToPlay);
    }

    /**
     * Stops the broadcast of the currently playing tone.
     */
    public void stopBroadcastingTone() {
        // Declares no checked exception, unlike startBroadcastingTone.
        SdkController.getInstance().stopBroadcastingTone();
    }

    /**
     * Starts the listening process of the SDK.
     *
     * @throws InvalidConfigurationException     if SDK is not configured
     * @throws RecordingPermissionMissingException if the recording permission has not been granted to the application
     * @throws RecordingUnavailableException if recording is unavailable
     */
    public void startListening() throws RecordingPermissionMissingException, InvalidConfigurationException, RecordingUnavailableException {
        // Permission and recording failures surface as the checked exceptions declared here.
        SdkController.getInstance().startListening();
    }

    /**
     * Stops the listening process of the SDK.
     */
    public void stopListening() {
        SdkController.getInstance().stopListening();
    }

    /**
     * Returns whether persistent listening is enabled.
     *
     * @return whether persistent listening is enabled
     */
    public Boolean isPersistentListeningEnabled() {
        // Returns the boxed Boolean from SdkController as is.
        return SdkController.getInstance().isPersistentListeningEnabled();
    }

    /**
     * Sets whether listening should be persistent.
     *
     * @param enabled whether persistent listening is enabled
     */
    public void setPersistentListeningEnabled(Boolean enabled) {
        // Passes the boxed value through unchanged, null included.
        SdkController.getInstance().setPersistentListeningEnabled(enabled);
    }

    /**
     * Sets the current user's analytics identifier for the SDK.
     *
     * @param userAnalyticsIdentifier is a user's unique identifier for the current user of the SDK
     * @param context                 The current Context.
     */
    public void setUserAnalyticsIdentifier(String userAnalyticsIdentifier, Context context) {
        // The context is passed separately and need not be the stored application.
        SdkController.getInstance().setUserAnalyticsIdentifier(userAnalyticsIdentifier, context);
    }

}
