/*
 * Builds one lazily created, process-wide record of this device's identity: a random id that
 * persists across launches, plus the build model, brand, a fixed OS name and the release string.
 * The id is read from Prefs on first use; if none is stored, a new UUID is generated and saved
 * back under the same key.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

public class DeviceInfo {
    
    private static final String TAG = "DeviceInfo";
    private static final String KEY_DEVICE_ID = "device.id";
    
    private static DeviceInfo _instance;
    
    public String deviceId;
    public String model;
    public String name;
    public String osName;
    public String version;
    
    private DeviceInfo() {
    	
    }
    
    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore the
     * context and return the cached fields.
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (_instance == null) {
            _instance = new DeviceInfo();
            _instance.deviceId = getDeviceId(context);
            _instance.model = Build.MODEL;
            _instance.name = Build.BRAND;
            _instance.osName = "android";
            _instance.version = Build.VERSION.RELEASE;
        }
        return _instance;
    }
        
    private static synchronized String getDeviceId(Context context) {
        String deviceId = Prefs.getKey(context, KEY_DEVICE_ID);
        
        if (deviceId != null) {
        	Log.d(TAG, "returning stored deviceId: " + deviceId);
        } else {
        	deviceId = UUID.randomUUID().toString();
        	Log.d(TAG, "using UUID.randomUUID as deviceId: " + deviceId);
        	Prefs.addKey(context, KEY_DEVICE_ID, deviceId);
        }                
        
        return deviceId;
    }
}
