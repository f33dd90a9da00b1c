/*
 * Answers taps in the shared service menu. An item whose box is "home" brings back HomeActivity.
 * Any other item runs the first action of its messaging-protocol packet through the given
 * CommonMessagingProtocolUtils, with a new MyMadridServicesManager built on the stored context.
 */
package com.dalnoren.mcclient.activities.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadridServicesManager;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.menu.ServiceMenuItem;
import com.dalnoren.mcclient.menu.ServicesMenuDelegate;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class MyMadridServiceMenuDelegate implements ServicesMenuDelegate {

	private Context context;
	private CommonMessagingProtocolUtils utils;
	
	public MyMadridServiceMenuDelegate(Context context, CommonMessagingProtocolUtils utils) {
		this.context = context;
		this.utils = utils;
	}

	private Context getContext() {
		return context;
	}

	// METHODS EXPECTED BY THE COMMON MENU COMPONENT

	@Override
	public void onSelectMenu(AdapterView<?> adapterView, View view, ServiceMenuItem menuItem) {		 
		if("home".equals(menuItem.getBox())) { 
			Intent intent = new Intent(context, HomeActivity.class);
			// Clears the activities above an existing HomeActivity and reuses that instance if it
			// is already on top, rather than stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
		} else {
			MPPacketV1_0 packet = menuItem.getMpPacket();
			// Items without a packet, or whose packet has no actions, do nothing when tapped.
			if (packet != null && packet.getActions().size() > 0) {
				Action action = packet.getActions().get(0);
				// The tapped row view is cast to ViewGroup, so every menu row must be a ViewGroup.
				utils.executeAction(packet, action, (ViewGroup) view, new MyMadridServicesManager(context));				
				Toast.makeText(context, "Screen for " + menuItem.getBox(), Toast.LENGTH_LONG);
			}
		}		
	}	

}
