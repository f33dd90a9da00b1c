/*
 * Abstract base for the gamification sections. Subclasses inflate their own layout and override
 * update() to reload content. Request identifiers registered with addRequest are kept so that
 * cancelRequests can pass each one to ServiceHandler.cancelTask and then forget them.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class GamificationPlaceholder extends RelativeLayout {
    private List<String> mRequests = new ArrayList<>();

    public GamificationPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Refreshes the UI; subclasses override this to reload their content
     */
    public void update() {

    }

    protected void addRequest(String request) {
        mRequests.add(request);
    }

    /**
     * Cancels all pending requests
     */
    public void cancelRequests() {
        for (String request : mRequests) {
            // Null identifiers may be registered and are skipped.
            if (request != null) {
                ServiceHandler.cancelTask(request);
            }
        }
        // Clearing stops cancelled identifiers from being cancelled again and keeps the list from
        // growing.
        mRequests.clear();
    }
}
