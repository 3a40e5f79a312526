package de.talnedex.musicnavigator.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.talnedex.musicnavigator.presentation";
  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "de.talnedex.musicnavigator.presentation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caruso";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.23";
}
