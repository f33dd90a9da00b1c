package com.garmevel.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmevel.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "5.0.1.0";
  // Fields from build type: release
  public static final String HOST = "https://api.sdk.example/api/v1/";
  public static final boolean IS_DEV = false;
  public static final boolean IS_PROD = true;
  public static final boolean IS_QA = false;
  public static final boolean IS_STAGING = false;
}
