package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept by key for the shout integration in the app's shared preferences;
 * getKey gives null for a key never added.
 */
public class Prefs {

    private static final String PREFS_NAME = "shout_prefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getKey(Context context, String key) {
        return get(context).getString(key, null);
    }

    public static void addKey(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
