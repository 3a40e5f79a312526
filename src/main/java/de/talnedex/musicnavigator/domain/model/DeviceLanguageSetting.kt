/*
 * Pairs the list of supported DeviceLanguage values with the current one.
 */
package de.talnedex.musicnavigator.domain.model

data class DeviceLanguageSetting(
    val supportedLanguages: List<DeviceLanguage>,
    val currentLanguage: DeviceLanguage
)
