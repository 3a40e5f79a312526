/*
 * Two-value choice between the dark and the light app theme.
 */
package de.talnedex.musicnavigator.data.model

enum class AppThemeEntity {
    DARK,
    LIGHT
}
