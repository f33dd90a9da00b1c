/*
 * Background task that asks the shared MessagingProtocolController to mark a message as shown
 * through maskAsShowed.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class MarkAsShowedTask extends BaseAsyncTask<String, Void, Void>{

	public MarkAsShowedTask(CommonAbstractActivity antecessor) {
		super(antecessor);
	}

	@Override
	protected Void doInBackground2(String... params) {
		// Needs at least three string arguments, passed on in order; fewer throw
		// ArrayIndexOutOfBoundsException.
		MessagingProtocolController.getInstance().maskAsShowed(params[0], params[1], params[2]);
		return null;
	}


}
