/*
 * Sends an SMS through a lazily chosen SMSI: NewSMS when android.telephony.SmsManager and NewSMS
 * both load, otherwise OldSMS; the choice is cached in smsInstance for all later calls.
 */
package com.dalnoren.mcclient.util;

import android.app.PendingIntent;

public class SMSUtil {
	
	
	private static SMSI smsInstance = null;
	
	public static synchronized void sendSMS(String number, String text) {
		sendSMS(number, text, null, null);
	}
	
	
	public static synchronized void sendSMS(String number, String text, PendingIntent sent, PendingIntent delivered){    
        
		// The class-level lock stops two first calls from both creating an instance; any exception
		// during lookup or newInstance selects OldSMS.
		if(smsInstance == null){
			try {
				// Falls back to OldSMS when the newer SMS API is unavailable
				Class.forName("android.telephony.SmsManager");
				
				Class<?> def = Class.forName("com.dalnoren.mcclient.util.NewSMS"); 
	            
		        smsInstance = (SMSI) def.newInstance();
	        
			} catch (Exception e) {
				smsInstance = new OldSMS();
			}
		}
		
		
		smsInstance.sendSMS(number, text, sent, delivered);   	
	} 

	
}
