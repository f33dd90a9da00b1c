/*
 * Turns a dialog button click into a call on one of two static InAppPassActivity cancel handlers,
 * passing the dialog and button index through unchanged.
 */
package com.melrarex.lavasdk.internal.inapppass;

import android.content.DialogInterface;

public final class InAppPassDialogClickHandler implements DialogInterface.OnClickListener {
    
    public final int kind;
    
    public InAppPassDialogClickHandler(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // kind selects which dialog button handler is invoked
        switch (kind) {
            case 0:
                InAppPassActivity.onOpenSettingCancelled(dialog, which);
                break;
            // Every kind other than 0, negatives included, goes to the retry-cancel handler.
            default:
                InAppPassActivity.onRetryCancelled(dialog, which);
                break;
        }
    }
}
