package com.dalnoren.mcclient.MyMadrid;

/**
 * Build constants of the app (the Android build generates this class; the Maven build does not).
 * The manifest names no version, and no Evrato app id is configured for this build.
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "1.0";
  public static final String EVRATO_APP_ID = null;
}
