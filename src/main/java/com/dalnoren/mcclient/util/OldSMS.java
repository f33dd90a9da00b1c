package com.dalnoren.mcclient.util;

import android.app.PendingIntent;

/**
 * Sends text messages through the older android.telephony.gsm.SmsManager, for systems without
 * android.telephony.SmsManager.
 */
public class OldSMS implements SMSI {

	@SuppressWarnings("deprecation")
	@Override
	public void sendSMS(String number, String text, PendingIntent sent, PendingIntent delivered) {
		android.telephony.gsm.SmsManager.getDefault().sendTextMessage(number, null, text, sent, delivered);
	}
}
