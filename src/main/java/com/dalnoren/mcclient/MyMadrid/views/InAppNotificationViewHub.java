package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.notification.PushNotificationDisplayer;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotification;
import com.dalnoren.mcclient.MyMadrid.notification.model.PushNotificationFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link NotificationHubEventListener} will be tied to the {@link NotificationView} in order to receive
 * events like onClick, meaning that the view should be removed, etc.
 */


public class InAppNotificationViewHub extends FrameLayout implements NotificationHubEventListener,
        PushNotificationDisplayer {

    public InAppNotificationViewHub(Context context) {
        this(context, null);
    }

    public InAppNotificationViewHub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InAppNotificationViewHub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.notification_bkg);
    }

    public void setClickListener(InAppNotificationClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Shows the push notification the extras of a received push describe; extras that make no
     * notification show nothing.
     */
    public void show(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                data.put(key, String.valueOf(value));
            }
        }
        PushNotification pushNotification = PushNotificationFactory.INSTANCE.buildPushNotification(data);
        if (pushNotification != null) {
            displayPushNotification(pushNotification);
        }
    }

    /**
     * Each push gets its own child view, so several notifications can be stacked in the hub at
     * once.
     */
    @Override
    public void displayPushNotification(PushNotification pushNotification) {
        NotificationView notificationView = new NotificationView(getContext());
        addView(notificationView);
        notificationView.show(pushNotification, this, this);
        animate().cancel();
        setVisibility(View.VISIBLE);
        // Alpha is reset because `hide()` fades the hub to 0 and leaves it there.
        setAlpha(1f);
    }

    @Override
    public void onNotificationClicked(View sender, final PushNotification pushNotification) {
        // A click on any one notification discards all of them, hides the hub, and only then tells
        // the listener.
        removeAllViews();
        hide();
        if (clickListener != null) {
            clickListener.onPushNotificationClicked(pushNotification);
        }
    }

    @Override
    public void onNotificationHidden(View sender) {
        // The hub is hidden only after its last notification has been removed.
        removeView(sender);
        if (getChildCount()  == 0) {
            hide();
        }
    }

    private void hide() {
        // `GONE` is applied only after the fade finishes, so the notification stays visible while
        // it fades.
        animate().alpha(0.f).withEndAction(() -> setVisibility(View.GONE));
    }

    private InAppNotificationClickListener clickListener;

    /**
     * The activity that implements this interface will react when user interacts with {@link InAppNotificationViewHub}.
     * For example, and activity can handle the onPushNotificationClicked in order to show the associated
     * message.
     */

    public interface InAppNotificationClickListener {
        void onPushNotificationClicked(PushNotification pushNotification);
    }
}
