/*
 * Hands out style builders by notification type. "MATCH" and "NEW_MESSAGE" each get a builder that
 * is created lazily and cached in a static field, so later notifications of that type get the same
 * instance. Any other type gets a new DefaultNotificationStyleBuilder on every call. Clearing
 * replaces a cached instance with a new one rather than nulling it, so the next lookup returns the
 * fresh builder; NotificationView does this when a banner is tapped.
 */
package com.dalnoren.mcclient.MyMadrid.notification;

import android.support.annotation.NonNull;

public class NotificationStyleBuilderFactory {

    private static MatchNotificationStyleBuilder matchNotificationStyleBuilder;
    private static MessageNotificationStyleBuilder messageNotificationStyleBuilder;

    @NonNull
    public static NotificationStyleBuilder getStyleBuilderForNotificationType(@NonNull String notificationType) {

        NotificationStyleBuilder builder;

        switch (notificationType) {

            case "MATCH":
                if (matchNotificationStyleBuilder == null) {
                    matchNotificationStyleBuilder = new MatchNotificationStyleBuilder();
                }
                builder = matchNotificationStyleBuilder;
                break;

            case "NEW_MESSAGE":
                if (messageNotificationStyleBuilder == null) {
                    messageNotificationStyleBuilder = new MessageNotificationStyleBuilder();
                }
                builder = messageNotificationStyleBuilder;
                break;

            default:
                builder = new DefaultNotificationStyleBuilder();
                break;
        }

        return builder;

    }

    /**
     * Types other than the two cached ones have nothing stored, so the call leaves everything
     * unchanged for them.
     */
    public static void clearStyleBuilderForNotificationType(@NonNull String notificationType) {
        switch (notificationType) {

            case "MATCH":
                matchNotificationStyleBuilder = new MatchNotificationStyleBuilder();
                break;

            case "NEW_MESSAGE":
                messageNotificationStyleBuilder = new MessageNotificationStyleBuilder();
                break;

            default:
                break;
        }
    }

}
