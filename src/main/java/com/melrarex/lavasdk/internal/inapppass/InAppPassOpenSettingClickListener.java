/*
 * Routes a dialog button click, together with the captured InAppPassActivity, to one of two static
 * activity handlers, so one listener class serves both the open-settings and the retry buttons.
 */
package com.melrarex.lavasdk.internal.inapppass;

import android.content.DialogInterface;

public final class InAppPassOpenSettingClickListener implements DialogInterface.OnClickListener {
    
    public final int kind;
    public final InAppPassActivity activity;
    
    public InAppPassOpenSettingClickListener(InAppPassActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // kind selects which dialog button handler is invoked
        switch (kind) {
            case 0:
                InAppPassActivity.onOpenSettingClicked(activity, dialog, which);
                break;
            // Every kind other than 0 reaches the retry handler.
            default:
                InAppPassActivity.onRetryClicked(activity, dialog, which);
                break;
        }
    }
}
