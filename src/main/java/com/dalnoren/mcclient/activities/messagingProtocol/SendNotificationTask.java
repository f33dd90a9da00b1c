/*
 * Sends one messaging-protocol notification in the background through the shared
 * MessagingProtocolController, choosing the command from the NotificationType fixed at
 * construction. Every command goes out with state confirmed and carries the task's sync flag.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.Map;

public class SendNotificationTask extends BaseAsyncTask<Object, Void, Void>{
	
	private MessagingProtocolController controller;
	private NotificationType type;
	private boolean sync = false;

	/**
	 * @param sync show progress dialog
	 */
	protected SendNotificationTask(CommonAbstractActivity antecessor, NotificationType type, boolean sync) {
		super(antecessor);
		controller = MessagingProtocolController.getInstance();
		this.type = type;
		this.sync = sync;
	}

	@Override
	protected int getProgressResource(){
		// Returns -1 when sync is false, meaning no progress title; with sync set, the loading
		// title string is returned.
		int msg = -1;
		if (sync){
			msg = R.string.c_load_data_progress_title;
		}
		return msg;
	}

	@Override
	protected Void doInBackground2(Object... params) throws Exception {
		// Expected params layout: removal takes two strings; submit takes two strings, a string
		// and a Map; action takes four strings. A shorter array throws
		// ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
		switch (type) {
		case removal:
			controller.send_cmd_SendMessageRemoval((String)params[0], (String)params[1], MessagingProtocolController.NotificationState.confirmed,sync);
			break;
		case submit:
			controller.send_cmd_SendFormSubmit((String)params[0], (String)params[1], MessagingProtocolController.NotificationState.confirmed, 
					(String)params[2],(Map) params[3], sync);
			break;
		case action:
			controller.send_cmd_SendActionResponse((String)params[0], (String)params[1], MessagingProtocolController.NotificationState.confirmed, 
						(String)params[2], (String)params[3],sync);
			break;
		default:
			break;
		}
		return null;
	}


}
