package de.talnedex.musicnavigator.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "t_a_caruso.t_a_caruso";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caruso";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.1";
}
