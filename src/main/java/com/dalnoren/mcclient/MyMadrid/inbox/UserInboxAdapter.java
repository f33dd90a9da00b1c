/*
 * Binds a user's notifications to selectable rows; each row shows text, in bold with an indicator
 * while unread, plus a short relative date and a checkbox. checkMap holds each row's check state,
 * and after every change the adapter reports the number of checked items to CheckListener; the
 * owner fetches those items with getNotificationsToDelete. A row tap notifies
 * MessageClickListener. For an unread message it first marks the message read on the server,
 * showing a spinner and disabling the row until the reply, then opens the detail view. The
 * checkbox tag holds the bound notification id, so async callbacks can tell whether the holder now
 * shows another item.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserInboxHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.notifications.Notification;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInboxAdapter extends RecyclerView.Adapter<UserInboxAdapter.InboxHolder> {

    private LayoutInflater inflater;
    private MessageClickListener listener;
    private CheckListener checkListener;
    /**
     * Check state per notification. Unchecked entries stay in the map as false and are skipped by
     * getNotificationsToDelete. isChecked and deleteNotification match by id by scanning the keys
     * rather than looking them up.
     */
    private HashMap<Notification, Boolean> checkMap = new HashMap<>();
    /**
     * The caller's list; this adapter reads it and never changes it.
     */
    private List<Notification> mNotifications;
    private Context mContext;


    /**
     * Called on every row tap, before any network request.
     */
    public interface MessageClickListener {
        void onMessageClicked();
    }

    public interface CheckListener {
        /**
         * Receives the total number of checked notifications after each checkbox change.
         */
        void onItemChecked(int checkedNumber);
    }

    public UserInboxAdapter(Context context, List<Notification> notifications, UserInboxAdapter.MessageClickListener listener, UserInboxAdapter.CheckListener checkListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.checkListener = checkListener;
        mContext = context;
        mNotifications = notifications;
    }


    @Override
    public InboxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InboxHolder(inflater.inflate(R.layout.item_user_inbox, parent, false));
    }


    @Override
    public void onBindViewHolder(final InboxHolder holder, int position) {
        final Notification notification = mNotifications.get(position);
        holder.text.setText(notification.getText());

        // INVISIBLE, rather than GONE, keeps the indicator's space, so read and unread rows share
        // the same layout.
        if (!notification.getReaded()) {
            holder.text.setTypeface(null, Typeface.BOLD);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.text.setTypeface(null, Typeface.NORMAL);
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        // Clears state left by an earlier binding; a recycled holder may still show a spinner or
        // be disabled from a tap on another item.
        holder.loading.setVisibility(View.GONE);
        holder.itemView.setEnabled(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   BITracker.setTriggeredBy("UserInbox_Detail", "UserInbox", null,notification.getIdNotification(), null);
                                                   // Disabled to block repeat taps while the read
                                                   // request is in flight.
                                                   holder.itemView.setEnabled(false);
                                                   listener.onMessageClicked();
                                                   if (!notification.getReaded()) { // Mark the message as read before opening its detail
                                                       holder.loading.setVisibility(View.VISIBLE);
                                                       UserInboxHandler.putNotification(mContext, notification.getIdNotification(), new ServiceResponseListener<String>() {
                                                           @Override
                                                           public void onResponse(String response) {
                                                               // By the time the reply arrives the holder may have
                                                               // been rebound to another notification. The checkbox
                                                               // tag shows whether it still displays this one, and
                                                               // only then is the row's look restored.
                                                               if (notification.getIdNotification().equals(holder.check.getTag())) {
                                                                   holder.itemView.setEnabled(true);
                                                                   holder.loading.setVisibility(View.GONE);
                                                                   holder.indicator.setVisibility(View.INVISIBLE);
                                                                   holder.text.setTypeface(null, Typeface.NORMAL);
                                                               }
                                                               // The model is marked read even if the holder was
                                                               // recycled, so a later bind shows it as read.
                                                               notification.setReaded(true);
                                                               Bundle b = new Bundle();
                                                               b.putSerializable("notification", notification);

                                                               NavigationHandler.getInstance().navigateToView((FragmentActivity) mContext, "inbox_notification_detail", b);
                                                           }

                                                           @Override
                                                           public void onError(DigitalPlatformClientException e) {
                                                               // On failure the message stays unread and no detail
                                                               // view opens; only the spinner and enabled state are
                                                               // restored, and again only if the holder still shows
                                                               // this notification.
                                                               if (notification.getIdNotification().equals(holder.check.getTag())) {
                                                                   holder.loading.setVisibility(View.GONE);
                                                                   holder.itemView.setEnabled(true);
                                                               }
                                                           }
                                                       });
                                                   } else {
                                                       holder.itemView.setEnabled(true);
                                                       Bundle b = new Bundle();
                                                       b.putSerializable("notification", notification);

                                                       NavigationHandler.getInstance().navigateToView((FragmentActivity) mContext, "inbox_notification_detail", b);
                                                       holder.itemView.setEnabled(true);
                                                   }
                                               }
                                           }

        );
        // The tag is set before the check state, because the click callbacks above and the check
        // listener below compare against it.
        holder.check.setTag(notification.getIdNotification());
        // This runs while the listener from this holder's previous binding is still attached and
        // may fire. That old listener's id no longer matches the new tag, so it writes nothing to
        // checkMap and only reports the count.
        holder.check.setChecked(isChecked(notification.getIdNotification()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes fired for a notification this holder no longer shows.
                if (notification.getIdNotification().equals(holder.check.getTag().toString())) {
                    holder.check.setChecked(isChecked);
                    checkMap.put(notification, isChecked);
                }
                // Reports the new total; for example, checking two rows and then unchecking one
                // reports 1.
                if (checkListener != null)
                    checkListener.onItemChecked(getNotificationsToDelete().size());
            }
        });

        holder.date.setText(Utils.getTimeAgoShorted(mContext, notification.getNotificationDate()));


    }

    class InboxHolder extends RecyclerView.ViewHolder {

        CheckBox check;
        TextView text;
        TextView date;
        View indicator;
        ProgressBar loading;

        public InboxHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.check);
            text = (TextView) itemView.findViewById(R.id.text);
            date = (TextView) itemView.findViewById(R.id.notif_date);
            indicator = itemView.findViewById(R.id.indicator);
            loading = (ProgressBar) itemView.findViewById(R.id.loading);
        }

    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }

    /**
     * Returns the stored state of the first key with this id, or false for an id that was never
     * checked.
     */
    private boolean isChecked(String id) {
        for (Notification notification : checkMap.keySet()) {
            if (notification.getIdNotification().equals(id)) {
                return checkMap.get(notification);
            }
        }
        return false;
    }

    /**
     * Builds a new list of the entries marked true; its order follows HashMap iteration, not the
     * display order.
     */
    public List<Notification> getNotificationsToDelete() {
        List<Notification> notificationsToDelete = new ArrayList<>();
        for (Notification notification : checkMap.keySet()) {
            if (checkMap.get(notification)) {
                notificationsToDelete.add(notification);
            }
        }
        return notificationsToDelete;
    }

    /**
     * Drops the check entry for this id so it no longer counts toward deletion, and does nothing
     * if there is none. The loop breaks right after remove, so iteration never continues over the
     * changed key set.
     */
    public void deleteNotification(String id) {
        for (Notification notification : checkMap.keySet()) {
            if (notification.getIdNotification().equals(id)) {
                checkMap.remove(notification);
                break;
            }
        }
    }
}
