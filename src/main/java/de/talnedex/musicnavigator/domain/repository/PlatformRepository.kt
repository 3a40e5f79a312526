package de.talnedex.musicnavigator.domain.repository

/**
 * Facts about the phone the app runs on.
 */
interface PlatformRepository {
    fun isDeviceTablet(): Boolean
}
