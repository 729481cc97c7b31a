package com.velvonex.sdk.mkt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xygames.jzzsf";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jzzsf";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.4.0";
}
