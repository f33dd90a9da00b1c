/*
 * Handles taps on service menu entries. The configured home service reopens the home activity, and
 * any other entry runs the first action of its messaging packet.
 */
package com.dalnoren.mcclient.menu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.lang.reflect.Constructor;

public class BaseServiceMenuDelegate implements ServicesMenuDelegate {

	private Context context;
	private CommonMessagingProtocolUtils utils;
	
	public BaseServiceMenuDelegate(Context context, CommonMessagingProtocolUtils utils) {
		this.context = context;
		this.utils = utils;
	}
	
	@Override
	public void onSelectMenu(AdapterView<?> adapterView, View view,
			ServiceMenuItem smi) {
		try {
			String homeServiceId = context.getResources().getString(R.id.homeServiceId);
			// Calling equals on the resource string means a null box simply fails the match.
			if (homeServiceId.equals(smi.getBox())) {
				String homeClass = context.getResources().getString(R.id.homeActivityClass);
				Intent intent = new Intent(context, Class.forName(homeClass));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);
			} else {
				MPPacketV1_0 packet = smi.getMpPacket();
				// Entries with no packet or with an empty action list do nothing, and only the
				// first action is ever run.
				if (packet != null && packet.getActions().size() > 0) {
					Action action = packet.getActions().get(0);
					String beanStr = context.getResources().getString(R.id.servicesManagerClass);
					Class<?> clazz = Class.forName(beanStr);
					
					// The services manager class is named in resources and must be public with a
					// constructor taking a Context; a new instance is built on each selection.
					Constructor<?> cons = clazz.getConstructor(new Class<?>[] {
						Context.class
					});
					ServicesManagerI manager = (ServicesManagerI) cons
							.newInstance(new Object[] {
									context
							});
					utils.executeAction(packet,action, (ViewGroup) view, manager);
				}
			}
		}
		catch (Exception e) {
			// Any failure, such as a missing class or constructor or a bad cast of the manager or
			// view, is logged and the tap is ignored.
			Log.e(getClass().getName(), "Error selecting an option of the menu", e);
		}
	}


}
