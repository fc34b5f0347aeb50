package com.garmevo.sw;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.garmevo.sw";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1544930112;

  public static final String VERSION_NAME = "4.12.0";
}
