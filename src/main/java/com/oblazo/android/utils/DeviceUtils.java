/*
 * Static helpers that turn bytes into lowercase hex, compute a hex-encoded HMAC of a string, and
 * guess from screen size whether the device is a tablet.
 */
package com.oblazo.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DeviceUtils {
    private static final String TAG = "[IND]DeviceUtils";


    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        // Each byte yields two characters, high nibble first, e.g. byte 0xAF: 175 >>> 4 = 10 gives
        // 'a', 175 & 0x0F = 15 gives 'f'.
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns the signed byte into 0..255 before the shift.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    public static String hMac(String algorithm, String key, String value) {
        // Any failure, such as an unknown algorithm name, is logged and leaves the empty string as
        // the result.
        String result = "";
        try {
            Mac mac = Mac.getInstance(algorithm);
            // getBytes uses the platform default charset, so key and value bytes depend on that
            // encoding.
            SecretKeySpec secret = new SecretKeySpec(key.getBytes(), algorithm);
            mac.init(secret);
            result = bytesToHex(mac.doFinal(value.getBytes()));
            Log.d(TAG, result);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }





    /**
     * Whether the app is running in a tablet or not.
     * @param context context used to read the display metrics
     */
    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean result=false;

        if (metrics != null)
        {
            // Pixels divided by dpi give the physical size in inches per axis.
            float yInches=metrics.heightPixels/metrics.ydpi;
            float xInches=metrics.widthPixels/metrics.xdpi;
            double diagonal=Math.sqrt(Math.pow(xInches,2)+Math.pow(yInches,2));

            // Example: 1080x1920 px at 420 dpi gives 2.57 by 4.57 inches, about 5.24 inches
            // diagonal, so not a tablet.
            if (diagonal>=7){

                result = true;
            }
        }
        return result;
    }

}
