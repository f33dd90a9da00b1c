/*
 * Sends one SMS through SMSUtil off the UI thread, passing along the sent and delivered
 * PendingIntents given at construction.
 */
package com.dalnoren.mcclient.activities.charging;

import android.app.PendingIntent;
import android.os.AsyncTask;

import com.dalnoren.mcclient.util.SMSUtil;

public class SendSMSTask extends AsyncTask<String, Void, Void>{

	private PendingIntent sent = null;
	private PendingIntent delivered = null;
	
	public SendSMSTask(PendingIntent sent, PendingIntent delivered){
		this.sent =sent;
		this.delivered = delivered;
	}
	
	
	@Override
	protected Void doInBackground(String... params) {
		// params[0] is the number and params[1] the text; fewer than two elements throws.
		String tel=params[0];
		String text=params[1];
  	    
		SMSUtil.sendSMS(tel, text, sent, delivered);

		return null;
	}
}
