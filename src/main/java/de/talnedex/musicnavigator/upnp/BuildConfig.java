package de.talnedex.musicnavigator.upnp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.talnedex.musicnavigator.upnp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caruso";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Deprecated
  @Deprecated
  public static final String APPLICATION_ID = "de.talnedex.musicnavigator.upnp";
}
