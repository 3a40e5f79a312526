/*
 * Sealed root of setting views. Every subtype must supply a path, a name and a disabled flag.
 */
package de.talnedex.musicnavigator.presentation.model

sealed class SettingModelView {
    abstract val path: String
    abstract val name: String
    abstract val disabled: Boolean
}
