/*
 * Builds an inbox-style notification for match events by adding every message it receives to an
 * instance list. It shows the latest five of them, newest first. Because the id is fixed, each new
 * post replaces the previous one, so the notification appears as a growing list. The summary
 * reports either how many events are hidden or the total count. Nothing here clears the list, so
 * its contents last as long as the builder instance.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.AndroidExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MatchNotificationStyleBuilder implements NotificationStyleBuilder{

	private static final int MAX_NOTIFICATION_LINES = 5;
	private static final int MATCH_NOTIFICATION_ID = 1234567;

	/**
	 * Grows by one on every buildStyle call and is never trimmed; only the last five entries are
	 * ever displayed.
	 */
	private List<String> mMatchNotificationMessages = new ArrayList<>();

	@Override
	public int getNotificationId() {
		return MATCH_NOTIFICATION_ID;
	}

	@Override
	public NotificationCompat.Style buildStyle(Context context, Map<String, String> notificationData) {
		return buildStyle(context, AndroidExtensionsKt.toBundle(notificationData));
	}

	@Override
    public NotificationCompat.Style buildStyle(Context context, Bundle notificationData) {
        String notificationMessage = notificationData.getString("message", "");
        mMatchNotificationMessages.add(notificationMessage);

        List<String> events = new ArrayList<>(MAX_NOTIFICATION_LINES);

        // Example: with 7 stored messages, subList(2, 7) takes messages 3 to 7, and the reverse
        // below puts message 7 on the first line.
        if(mMatchNotificationMessages.size()>MAX_NOTIFICATION_LINES){

            events.addAll(mMatchNotificationMessages.subList(
                mMatchNotificationMessages.size()-MAX_NOTIFICATION_LINES,
                mMatchNotificationMessages.size()));

        }else{

            events.addAll(mMatchNotificationMessages);

        }

        Collections.reverse(events);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        for (String event : events){

            inboxStyle.addLine(event);

        }

        String summaryMsg;
        // With 7 messages, "X" in the GrouppedEvents text becomes 2, the number of hidden events;
        // with 3 messages, the summary is "3 " followed by the Notifications resource text.
        if(mMatchNotificationMessages.size()> MAX_NOTIFICATION_LINES){

            int numOfNotSeen = mMatchNotificationMessages.size()- MAX_NOTIFICATION_LINES;
            summaryMsg = Utils.getResource(context, "GrouppedEvents").replace("X", String.valueOf(numOfNotSeen));

        }else{

            summaryMsg = String.valueOf(mMatchNotificationMessages.size()).concat(" ").concat(Utils.getResource(context, "Notifications"));

        }

        inboxStyle.setSummaryText(summaryMsg);

		return inboxStyle;
	}

}
