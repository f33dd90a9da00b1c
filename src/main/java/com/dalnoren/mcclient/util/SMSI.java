package com.dalnoren.mcclient.util;

import android.app.PendingIntent;

/**
 * Sends a text message; the intents, when given, are fired once it is sent and once delivered.
 */
public interface SMSI {

	public void sendSMS(String number, String text, PendingIntent sent, PendingIntent delivered);

}
