/*
 * The two app themes the view layer can select.
 */
package de.talnedex.musicnavigator.presentation.model

enum class AppThemeView {
    DARK,
    LIGHT
}
