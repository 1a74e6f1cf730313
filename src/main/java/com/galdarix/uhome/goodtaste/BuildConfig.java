package com.galdarix.uhome.goodtaste;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galdarix.uhome.goodtaste";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "portal";
  public static final int VERSION_CODE = 2016091001;
  public static final String VERSION_NAME = "2.1.0";
}
