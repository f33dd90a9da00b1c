/*
 * Binds a list of platform notifications to RecyclerView rows, each showing text in the app's
 * current language cut to 50 characters and a short relative date. The list is held by reference,
 * so the owner can append to it and call notifyDataSetChanged to show new rows. Tapping a row
 * records a BI trigger and opens the communication detail view, passing the notification in a
 * Bundle; this requires the context to be a FragmentActivity.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.platformnotifications.BodyPlatformNotification;
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification;

import java.util.List;

public class AppInboxAdapter extends RecyclerView.Adapter<AppInboxAdapter.InboxViewHolder> {

    /**
     * Longest text a row shows. A 60-character text is cut to its first 50 characters and gets
     * "..." appended, giving 53 characters.
     */
    private static final int MAX_TEXT_LENGTH = 50;
    private final Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list, not a copy; getItemCount and binding read it directly, so appends show up
     * after a notify call.
     */
    private List<PlatformNotification> notifications;


    public AppInboxAdapter(Context context, List<PlatformNotification> list){
        mContext = context;
        notifications = list;
        inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InboxViewHolder(inflater.inflate(R.layout.item_app_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder(final InboxViewHolder holder, int position) {
        final PlatformNotification notification = notifications.get(position);
        // Holders are recycled, so the old text is cleared first; otherwise a row with no body in
        // the current language would keep the previous row's text.
        holder.text.setText(null);
        if (notification.getBody() != null) {
            String text = getLocalizedTextForNotification(notification);
            if (text != null) {
                if (text.length() > MAX_TEXT_LENGTH) {
                    text = text.substring(0, MAX_TEXT_LENGTH).concat("...");
                }
                holder.text.setText(text);
            }
        }

        // The date is set on every bind, so a recycled row never keeps an old date.
        holder.date.setText(Utils.getTimeAgoShorted(mContext, notification.getNotificationDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BITracker.setTriggeredBy("AppInbox_Detail", "AppInbox", null, notification.getIdNotification(), null);
                Bundle b=new Bundle();
                // The notification goes into the Bundle as a Serializable under the key
                // "notification" for the detail view.
                b.putSerializable("notification", notification);

                // The cast makes a FragmentActivity context a requirement; any other context type
                // throws ClassCastException on click.
                NavigationHandler.getInstance().navigateToView((FragmentActivity) mContext, "inbox_communication_detail", b);

            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Returns the description of the first body entry whose locale equals the current app
     * language, or null when none matches. On null the caller leaves the text view empty.
     */
    public String getLocalizedTextForNotification(PlatformNotification platformNotification) {
        String description = null;
        List<BodyPlatformNotification> bodyList = platformNotification.getBody();
        // The body list must be non-null; onBindViewHolder checks this before calling. A later
        // body with the same locale is never reached, because the loop breaks on the first match.
        for (BodyPlatformNotification body : bodyList) {
            if (body.getText().getLocale().equals(LanguageUtils.getLanguage(mContext))) {
                description = body.getText().getDescription();
                break;
            }
        }

        return description;
    }


    /**
     * Looks up the two text views once per inflated row, so binding does not repeat findViewById.
     */
    public static class InboxViewHolder extends RecyclerView.ViewHolder{

        TextView text;
        TextView date;

        public InboxViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            date = (TextView) itemView.findViewById(R.id.notif_date);
        }

    }
}
