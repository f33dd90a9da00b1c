/*
 * Declares a broadcast receiver whose onReceive does nothing, plus a public IS_SHOUT key with the
 * value "shout".
 */
package com.dalnoren.mcclient.activities.shout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalnoren.mcclient.activities.CommonAppProperties;

public class ShoutLoadedReceiver extends BroadcastReceiver implements CommonAppProperties  {
	
	public static String IS_SHOUT = "shout";

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
