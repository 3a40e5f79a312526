/*
 * Colour scheme of the app, dark or light, stored through AppSettingsRepository.
 */
package de.talnedex.musicnavigator.domain.model

enum class AppTheme {
    DARK,
    LIGHT
}
