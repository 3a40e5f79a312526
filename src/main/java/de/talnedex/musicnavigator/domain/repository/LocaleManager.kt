package de.talnedex.musicnavigator.domain.repository

/**
 * Keeps the locale the app shows its texts in.
 */
interface LocaleManager {
    fun getCurrentLocale(): String
    fun onAppStart()
    fun onAppStop()
}
