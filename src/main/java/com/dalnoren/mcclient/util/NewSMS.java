package com.dalnoren.mcclient.util;

import android.app.PendingIntent;
import android.telephony.SmsManager;

/**
 * Sends text messages through android.telephony.SmsManager.
 */
public class NewSMS implements SMSI {

	@Override
	public void sendSMS(String number, String text, PendingIntent sent, PendingIntent delivered) {
		SmsManager.getDefault().sendTextMessage(number, null, text, sent, delivered);
	}
}
