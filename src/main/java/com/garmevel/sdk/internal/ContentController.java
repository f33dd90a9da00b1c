package com.garmevel.sdk.internal;

import android.app.Application;
import android.content.Intent;

import com.garmevel.sdk.GarmevelContentManager;
import com.garmevel.sdk.PreloadedContent;
import com.garmevel.sdk.exceptions.InvalidConfigurationException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Content delivery: the content preloaded on the device and the content fetched for a heard tone.
 * A fetch is answered from the preloaded content whose ID tone has the id asked for, with
 * ACTION_PORTAL_CONTENT_FETCHED (content and tone id), or else with
 * ACTION_PORTAL_CONTENT_FETCH_FAILURE. The content portal is a server this build has no
 * connection to, so synchronising keeps the preloaded content as it is.
 */
public class ContentController {

    private static ContentController instance;

    private final Application application;

    private final Set<PreloadedContent> preloadedContent = new HashSet<PreloadedContent>();

    private boolean enabled = true;

    private ContentController(Application application) {
        this.application = application;
    }

    public static synchronized ContentController getInstance(Application application) {
        if (instance == null) {
            instance = new ContentController(application);
        }
        return instance;
    }

    public void fetchContentForId(long toneId) throws InvalidConfigurationException {
        SdkController.getInstance().checkConfigured();
        if (!enabled) {
            return;
        }
        PreloadedContent found = null;
        synchronized (preloadedContent) {
            for (PreloadedContent content : preloadedContent) {
                if (content.activatingTone != null && content.activatingTone.getToneId() == toneId) {
                    found = content;
                    break;
                }
            }
        }
        Intent intent;
        if (found != null) {
            intent = new Intent(GarmevelContentManager.ACTION_PORTAL_CONTENT_FETCHED);
            intent.putExtra(GarmevelContentManager.EXTRA_PORTAL_CONTENT_OBJECT, found.contentToActivate);
        } else {
            intent = new Intent(GarmevelContentManager.ACTION_PORTAL_CONTENT_FETCH_FAILURE);
        }
        intent.putExtra(GarmevelContentManager.EXTRA_PORTAL_CONTENT_TONE_ID, toneId);
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    public Set<PreloadedContent> getPreloadedContentList() {
        synchronized (preloadedContent) {
            return Collections.unmodifiableSet(new HashSet<PreloadedContent>(preloadedContent));
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) throws InvalidConfigurationException {
        SdkController.getInstance().checkConfigured();
        this.enabled = enable;
    }

    public void syncPreloadedContent() throws InvalidConfigurationException {
        SdkController.getInstance().checkConfigured();
    }
}
