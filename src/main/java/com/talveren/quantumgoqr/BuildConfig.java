package com.talveren.quantumgoqr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talveren.quantumwrjcdecaux";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "QuantumWR";
  public static final String FLAVOR = "QuantumWRJCDecaux";
  public static final String SERVICE_MAIN_URL = "https://service.example/api/";

  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
