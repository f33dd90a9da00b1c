/*
 * Handles incoming GCM intents on a worker thread and routes message pushes. A push without a
 * NotificationType extra is offered to TokTv first; if TokTv declines it and a message extra
 * exists, it goes to the shout handler. A push with a type has its extras handed to
 * NotificationHandler. Send-error and deleted message types are ignored, and each intent ends with
 * completeWakefulIntent.
 */
package com.dalnoren.mcclient.MyMadrid.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.SplashActivity;
import com.dalnoren.mcclient.MyMadrid.notification.NotificationHandler;
import com.dalnoren.mcclient.MyMadrid.shout.ShoutPushHandler;
import com.dalnoren.mcclient.cgm.GcmBroadcastReceiver;

import tv.tok.TokTv;

public class GcmIntentService extends IntentService {

	/**
	 * IntentService uses this string as the name of its worker thread.
	 */
	public GcmIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }
	
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            // Send errors and deleted-message notices fall into empty branches, so only
            // MESSAGE_TYPE_MESSAGE leads to any handling.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            	String notificationType = intent.getStringExtra("NotificationType");
            	
            	// TokTv receives the launcher icon, the app name and SplashActivity for its own
            	// handling, and it reports whether the push was its own. Only pushes it rejects
            	// that also carry a message go to ShoutPushHandler.
            	if(notificationType == null){
                    boolean isTokTvPush = TokTv.onGCMPushReceived(getApplicationContext(), intent, R.drawable.ic_launcher, getString(R.string.app_name), SplashActivity.class);

                    if(!isTokTvPush && intent.getStringExtra("message") != null){
                        //Custom push
                        String message = intent.getStringExtra("message");

                        //Shout
                        ShoutPushHandler.handlePush(getApplicationContext(), message);
                    }
            	}else{

                   String msg = extras.getString("message");
                   String data = extras.getString("Data");

                   // Only the ids for the given type are read. All others stay null.
                   String idMatch = null;
                   String idCompetition = null;
                   
                   String idThread = null;
                   String idSender = null;
                   String idMessage = null;
                   
                   String idUser = null;
                   
                   String giftType = null;
                   String giftId = null;
                   
                   String idOffer = null;
                   
            		// Type names are compared case-sensitively. An unknown type reads no ids but
            		// is still passed to the handler.
            		if(notificationType.equals("MATCH")){
                        idMatch = extras.getString("IdMatch");
                        idCompetition = extras.getString("IdCompetition");
            		}
            		if(notificationType.equals("NEW_MESSAGE")){
                        idThread = extras.getString("IdThread");
                        idSender = extras.getString("IdSender");
                        idMessage = extras.getString("IdMessage");
            		}
            		if(notificationType.equals("ADD_FRIENDSHIP")){
                        idUser = extras.getString("IdUser");
            		}
                    if(notificationType.equals("SEND_GIFT")){
                        giftType = extras.getString("Type");
                        giftId = extras.getString("Id");
                    }
                    if(notificationType.equals("RECEIVE_OFFER")){
                        idOffer = extras.getString("IdOffer");
                    }
                    // The handler reads the type, message, data and ids from the push's extras itself.
                    NotificationHandler.getInstance(GcmIntentService.this).sendNotification(extras);
            	}
            }
        }
        // Runs after every branch, including empty extras and ignored types, so the wakeful start
        // of this intent is completed on each normal return.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

}
