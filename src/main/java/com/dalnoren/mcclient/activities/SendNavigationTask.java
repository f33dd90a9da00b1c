/*
 * Runs off the UI thread and sends a navigation-section-enter command through the AppController
 * singleton, passing the first two string parameters as one pair.
 */
package com.dalnoren.mcclient.activities;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/**
 * Sends notifications about changes in the navigation bubble
 * 
 * 
 */
public class SendNavigationTask extends BaseAsyncTask<String, Void, Void> {

    public SendNavigationTask(CommonAbstractActivity activity) {
        super(activity);
    }

    @Override
    protected Void doInBackground2(String... params) {
        try {
            // Needs at least two params, or indexing params[1] throws. A GProtocolException is
            // caught with no further action, so the task returns null in both cases.
            AppController.getInstance().sendCommand(ProtocolInterface.C_CMD_NAVIGATION_SECTION_ENTER,
                    new Object[][] { { params[0], params[1] } });
        } catch (GProtocolException ex) {

        }
        return null;
    }

}
