/*
 * Builds an inbox-style chat notification under a fixed id, so each new message replaces the
 * previous notification. It records every message and every distinct thread id it has seen. It
 * shows the latest five messages newest first, with a summary of the total message and thread
 * counts. Both lists live in the instance and are never cleared here.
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

public class MessageNotificationStyleBuilder implements NotificationStyleBuilder {

	private static final int MAX_NOTIFICATION_LINES = 5;
	private static final int CHAT_NOTIFICATION_ID = 2345678;

	private List<String> mChatNotificationMessages = new ArrayList<>();
	/**
	 * Holds distinct thread ids; a message with no IdThread is recorded once as the empty string.
	 */
	private List<String> mOpenedChats = new ArrayList<>();

	@Override
	public int getNotificationId() {
		return CHAT_NOTIFICATION_ID;
	}

	@Override
	public NotificationCompat.Style buildStyle(Context context, Map<String, String> notificationData) {
		return buildStyle(context, AndroidExtensionsKt.toBundle(notificationData));
	}

    @Override
    public NotificationCompat.Style buildStyle(Context context, Bundle notificationData) {
        String notificationMessage = notificationData.getString("message", "");
        String idThread = notificationData.getString("IdThread", "");
        if (!mOpenedChats.contains(idThread)){
            mOpenedChats.add(idThread);
        }

        mChatNotificationMessages.add(notificationMessage);
        List<String> events = new ArrayList<>(MAX_NOTIFICATION_LINES);

        // Same five-line window as the match builder: with 8 messages, messages 4 to 8 are shown,
        // with 8 on top.
        if (mChatNotificationMessages.size() > MAX_NOTIFICATION_LINES) {

            events.addAll(mChatNotificationMessages.subList(
                    mChatNotificationMessages.size() - MAX_NOTIFICATION_LINES,
                    mChatNotificationMessages.size()));

        } else {

            events.addAll(mChatNotificationMessages);

        }

        Collections.reverse(events);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        for (String event : events) {

            inboxStyle.addLine(event);

        }

        // {0} is the total number of messages and {1} the number of distinct threads; for example,
        // 3 messages from 2 threads give {0}=3 and {1}=2.
        String summaryMsg = Utils.getResource(context, "MoreChatNotifications").replace("{0}", String.valueOf(mChatNotificationMessages.size())).replace("{1}", String.valueOf(mOpenedChats.size()));

        inboxStyle.setSummaryText(summaryMsg);

        return inboxStyle;
    }

}
