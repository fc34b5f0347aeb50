package com.garmevo.somewearcore;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.garmevo.somewearcore";

  public static final String CORE_COMMIT_HASH = "137567b02";

  public static final boolean DEBUG = false;

  public static final String ELVORO_ORG_TOKEN = "YOUR_ELVORO_ORG_TOKEN";

  public static final String ELVORO_PROJECT_KEY = "YOUR_ELVORO_PROJECT_KEY";

  public static final String BUILD_TYPE = "release";

  public static final String DATADOG_CLIENT_TOKEN = "YOUR_DATADOG_CLIENT_TOKEN";
}
