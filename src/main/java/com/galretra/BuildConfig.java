package com.galretra;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lormeza.bestwallpapers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "f005";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "3.3";
  public static final boolean IS_FAMILY = false;
  public static final boolean IS_CHILD = false;
}
