package de.talnedex.musicnavigator.airable;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "de.talnedex.musicnavigator.airable";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "caruso";
    public static final String LIBRARY_PACKAGE_NAME = "de.talnedex.musicnavigator.airable";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
