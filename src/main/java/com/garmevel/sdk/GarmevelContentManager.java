package com.garmevel.sdk;

import android.app.Application;

import com.garmevel.sdk.exceptions.InvalidConfigurationException;
import com.garmevel.sdk.internal.ContentController;

import java.util.Set;

/**
 * Access to portal content. Content results are delivered through the broadcasts
 * {@link GarmevelContentManager#ACTION_PORTAL_CONTENT_FETCHED},
 * {@link GarmevelContentManager#ACTION_PORTAL_CONTENT_ACTIVATED} and
 * {@link GarmevelContentManager#ACTION_PORTAL_CONTENT_FETCH_FAILURE}.
 */

public class GarmevelContentManager {

    /**
     * Broadcast action: content from a Portal is activated.
     * Sent with the extra {@value EXTRA_PORTAL_CONTENT_OBJECT}.
     */
    public final static String ACTION_PORTAL_CONTENT_ACTIVATED = "ACTION_PORTAL_CONTENT_ACTIVATED";

    /**
     * Broadcast action: content from a Portal fails to be retrieved.
     */
    public final static String ACTION_PORTAL_CONTENT_FETCH_FAILURE = "ACTION_PORTAL_CONTENT_FETCH_FAILURE";

    /**
     * Broadcast action: content from a Portal is retrieved.
     * Sent with the extras {@value EXTRA_PORTAL_CONTENT_OBJECT} and {@value EXTRA_PORTAL_CONTENT_TONE_ID}.
     */
    public final static String ACTION_PORTAL_CONTENT_FETCHED = "ACTION_PORTAL_CONTENT_FETCHED";

    /**
     * Bundle extra holding the content object as a {@link android.os.Parcelable}.
     */
    public final static String EXTRA_PORTAL_CONTENT_OBJECT = "EXTRA_PORTAL_CONTENT_OBJECT";

    /**
     * Bundle extra holding the tone id of the content as a long.
     */
    public final static String EXTRA_PORTAL_CONTENT_TONE_ID = "EXTRA_PORTAL_CONTENT_TONE_ID";

    /**
     * Held only to look up ContentController. This class keeps no other state, so the enabled flag
     * and the preloaded content are held by the controller.
     */
    private Application application;

    /**
     * Throws NullPointerException if garmevelManager is null. The application is read once, here.
     */
    public GarmevelContentManager(GarmevelManager garmevelManager) {
        this.application = garmevelManager.getApplication();
    }

    /**
     * Requests the content for the given tone id.
     *
     * @param toneId the portal tone id
     * @throws InvalidConfigurationException on an invalid SDK configuration
     */
    public void fetchContentForId(long toneId) throws InvalidConfigurationException {
        // Returns nothing. The outcome comes as one of the broadcasts listed on this class, with
        // the tone id in EXTRA_PORTAL_CONTENT_TONE_ID on success.
        ContentController.getInstance(application).fetchContentForId(toneId);
    }

    /**
     * Returns the preloaded content.
     *
     * @return Set&lt;PreloadedContent&gt; of preloaded content
     */
    public Set<PreloadedContent> getPreloadedContentList() {
        // Declares no checked exception, unlike the fetch, enable and sync calls.
        return ContentController.getInstance(application).getPreloadedContentList();
    }

    /**
     * Returns whether content delivery is enabled.
     *
     * @return true if enabled
     */
    public boolean isEnabled() {
        return ContentController.getInstance(application).isEnabled();
    }

    /**
     * Enables or disables content delivery.
     *
     * @param enable whether content delivery is enabled
     * @throws InvalidConfigurationException on an invalid SDK configuration
     */
    public void setEnabled(boolean enable) throws InvalidConfigurationException {
        // Any InvalidConfigurationException comes from the controller. This method adds no checks
        // of its own.
        ContentController.getInstance(application).setEnabled(enable);
    }

    /**
     * Synchronizes the preloaded content.
     *
     * @throws InvalidConfigurationException on an invalid SDK configuration
     */
    public void syncPreloadedContent() throws InvalidConfigurationException {
        // Refreshes what getPreloadedContentList later returns.
        ContentController.getInstance(application).syncPreloadedContent();
    }

}
