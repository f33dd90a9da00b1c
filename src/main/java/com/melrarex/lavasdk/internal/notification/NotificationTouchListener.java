/*
 * Forwards each touch on a view to the media notification fragment's static touch handler,
 * together with the fragment, a captured view and the execution context. The handler's boolean
 * becomes onTouch's result, which tells Android whether the event was consumed.
 */
package com.melrarex.lavasdk.internal.notification;

import android.view.MotionEvent;
import android.view.View;

import com.melrarex.lavasdk.internal.core.ExecutionContext;

public final class NotificationTouchListener implements View.OnTouchListener {
    
    public final ExecutionContext context;
    public final MediaNotificationFragment fragment;
    public final View view;
    
    public NotificationTouchListener(MediaNotificationFragment fragment, View view, ExecutionContext context) {
        this.context = context;
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return MediaNotificationFragment.onNotificationTouch(this.context, this.fragment, this.view, v, event);
    }
}
