/*
 * Static one-line wrappers around notification channel and autofill platform calls; none of them
 * keeps state, and each forwards its arguments to the framework.
 */
package app.misc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AndroidApiHelper
{
    /**
     * Notification channels need API 26 or higher.
     */
    public static NotificationChannel createChannel(final String s, final CharSequence charSequence) {
        // Channels made here use default importance, with s as the channel id and charSequence as
        // the visible name.
        return new NotificationChannel(s, charSequence, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(final Object o) {
        // Throws ClassCastException unless o is an AutofillCallback; null passes through
        // unchanged.
        return (AutofillManager.AutofillCallback)o;
    }

    public static void setChannelId(final Notification.Builder builder, final String channelId) {
        builder.setChannelId(channelId);
    }

    public static void markImportantForAutofill(final View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
