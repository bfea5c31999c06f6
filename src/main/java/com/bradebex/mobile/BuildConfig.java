package com.bradebex.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.lannevio.appai";
  public static final String BUILD_TYPE = "prodRelease";
  public static final String FLAVOR = "appai";
  public static final int VERSION_CODE = 559;
  public static final String VERSION_NAME = "3.179.0";
  public static final boolean OTA = false;
  public static final String CONFIGURATION_KEY_OTA = "";
  public static final String CONFIGURATION_KEY_PROD = "";
}
