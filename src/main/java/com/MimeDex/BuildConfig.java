package com.MimeDex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.MimeDex";
  public static final String BUILD_TYPE = "release";
  public static final String Base_URL = "https://api.company.example/api/";
  public static final String VERSION_NAME = "15.1";
  public static final int VERSION_CODE = 18;
}
