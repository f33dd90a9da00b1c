/*
 * Shows charging messages in a full-screen message box and closes itself when that box empties or
 * a fast-finish message arrives. A packet stored in the session variables under "chargingPacket"
 * is added to the box each time a new intent reaches the activity. That session entry is removed
 * when the activity is destroyed.
 */
package com.dalnoren.mcclient.activities.charging;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadridServicesManager;
import com.dalnoren.mcclient.activities.messagingProtocol.MPBaseActivity;
import com.dalnoren.mcclient.view.mp.MPBoxView;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class ChargingActivity extends MPBaseActivity {
	
	public static final String PARENT_TITLE = "parent_title";
	
	/**
	 * Builds the message box with its title hidden, filling the parent both ways and centred.
	 */
	protected MPBoxView getBoxPanel() {
		MPBoxView box = new MPBoxView(this, new MyMadridServicesManager(this));
		
		box.setMessageBackgroundResource(R.color.c_main_lighter_bg);
		box.setTitleBoxVisivility(View.GONE);
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
	        		LayoutParams.FILL_PARENT);
    	params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		box.setLayoutParams(params);
		return box;
	}
	
	@Override
	protected void handleDataMessage(Message msg) {
		// The base handling runs first, so it still sees every message, including those that
		// finish the activity below.
		super.handleDataMessage(msg);
		switch (msg.what) {  	    
		// Code 116 finishes at once, whatever the box still holds.
		case 116: // fast finish
			finish();
			break;
		case 112: // MSG_MP_REMOVE
			LinearLayout ll = (LinearLayout) boxPanel.findViewById(R.id.box_content);
			// Finishes only after the last message leaves the box content; the isFinishing check
			// keeps later removals from calling finish again.
			if(ll.getChildCount() == 0) {
				if (!isFinishing()) {
					Log.i("ChargingActivity", "About to Finish activity in event MSG_MP_REMOVE");
					finish();
		        }
				else {
					Log.i("ChargingActivity", "Already Finishing activiity in event MSG_MP_REMOVE, DO NOTHING");
				}
			}
			break;
		}
	}
	
	@Override
	protected void handleChargingMessage(Message msg) {
		//DO NOTHING
	}
	
	@Override
	protected String getSectionName() {
		return "|charging";
	}
	
	@Override
	protected String getNavigationPath() {
		return "f_basic/s_charging";
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("ChargingActivity", "onNewIntent called");
		// The packet comes from the shared session variables, not from the intent; with none
		// stored, nothing is added.
		MPPacketV1_0 packet = (MPPacketV1_0) this.getSessionVariables().get("chargingPacket");
		if (packet != null) {
			Log.i("ChargingActivity", "addPacket called");
			boxPanel.addPacket(packet);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the key keeps a later instance from re-adding this packet in onNewIntent.
		this.getSessionVariables().remove("chargingPacket");
	}
	
	protected String getSectionNameForHeader(){
		// Null when the caller set no PARENT_TITLE extra.
		return getIntent().getStringExtra(PARENT_TITLE);
	}
}
