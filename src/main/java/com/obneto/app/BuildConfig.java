package com.obneto.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obneto.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20241202;
  public static final String VERSION_NAME = "4.0.7";
}
