package com.dalnoren.mcclient.activities.messagingProtocol;

import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/**
 * Counts the inbox messages not yet shown, off the UI thread, and marks the title's inbox control
 * with it: selected while there are any, and the number as its text when the control is a text
 * view.
 */
public class InboxUnshowedTask extends BaseAsyncTask<Void, Void, Integer> {

	private View inboxControl;

	public InboxUnshowedTask(CommonAbstractActivity activity, View inboxControl) {
		super(activity);
		this.inboxControl = inboxControl;
	}

	@Override
	protected Integer doInBackground2(Void... params) {
		return MessagingProtocolController.getInstance().getUnshowedForBox("inbox");
	}

	@Override
	protected void onPostExecute2(Integer unshowed) {
		if (inboxControl == null) {
			return;
		}
		int count = unshowed == null ? 0 : unshowed;
		inboxControl.setSelected(count > 0);
		if (inboxControl instanceof TextView) {
			((TextView) inboxControl).setText(count > 0 ? String.valueOf(count) : "");
		}
	}
}
