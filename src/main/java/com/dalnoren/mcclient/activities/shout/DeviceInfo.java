package com.dalnoren.mcclient.activities.shout;

import android.content.Context;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.Prefs;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

/**
 * Provides a single, shared source of info about the Android device and
 * application environment; like device SKU, OS version, etc.
 *
 */
public class DeviceInfo {

	private static final String KEY_DEVICE_ID = "device.id";

	private static final String TAG = "DeviceInfo";
	
	private static DeviceInfo _instance;
	
    /** @return so-called device SKU, i.e. 'HTC One X' */
	public String model;
	
    /** @return brand of the device */
	public String name;
    
    /** @return operating system name, i.e. 'android' */
    public String osName;
    
    /** @return operating system version, i.e. '5.1.1', '1.2.3.4' */
    public String version;

    /** @return unique, persisted device id */
    public String deviceId;
    
	private DeviceInfo() {
	}

	public static synchronized DeviceInfo getDeviceInfo(Context context) {
		if (_instance == null) {
			_instance = new DeviceInfo();

			// for Android, device id is a unique, random UUID
			_instance.deviceId = getDeviceId(context);
			
			_instance.model = android.os.Build.MODEL;
			_instance.name = android.os.Build.BRAND;
			_instance.osName = "android";
			_instance.version = android.os.Build.VERSION.RELEASE;
		}
		return _instance;

	}

	private static synchronized String getDeviceId(Context context) {

		// first, check if we already have a stored unique id
		String uidKey = Prefs.getKey(context, KEY_DEVICE_ID);
		if (uidKey!=null) {
			Log.d(TAG, "returning stored deviceId: " + uidKey);
		}
		else {
			//-- ok, at this point, we've got a device without a device id, so let's 
			//   make one! 
			UUID uid = UUID.randomUUID();
			uidKey = uid.toString();
			Log.d(TAG, "using UUID.randomUUID as deviceId: " + uidKey);
			
			// remember the new id for the future
			Prefs.addKey(context, KEY_DEVICE_ID, uidKey);
		}
		
		return uidKey;
	}
}
