package com.eltator.tanwanh5demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eltator.h5.xydjb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tw_917_test";
  public static final int VERSION_CODE = 149;
  public static final String VERSION_NAME = "1.4.9";
}
