/*
 * One click listener class serves two targets in the media notification screens. It either
 * finishes a full-screen activity or passes the click to a fragment's static handler.
 */
package com.melrarex.lavasdk.internal.notification;

import android.view.View;

public final class NotificationViewClickListener implements View.OnClickListener {
    
    public final int kind;
    public final Object target;
    
    public NotificationViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(View v) {
        // kind 0: target is a FullScreenActivity, otherwise a MediaNotificationFragment
        switch (kind) {
            case 0:
                ((FullScreenActivity) target).finish();
                break;
            // A target whose type does not match the chosen kind fails this cast with
            // ClassCastException.
            default:
                MediaNotificationFragment.onNotificationViewClicked((MediaNotificationFragment) target, v);
                break;
        }
    }
}
