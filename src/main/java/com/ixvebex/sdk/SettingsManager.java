package com.ixvebex.sdk;

/**
 * Where the service keeps its settings: the name of its shared preferences file.
 */
public class SettingsManager {

	public static final String SHARED_PREFERENCES_KEY = "com.ixvebex.sdk.settings";

}
