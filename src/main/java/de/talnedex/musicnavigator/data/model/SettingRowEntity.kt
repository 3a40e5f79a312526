/*
 * Sealed root of setting rows; every row has a path, a name and a disabled flag.
 */
package de.talnedex.musicnavigator.data.model

sealed class SettingRowEntity {
    abstract val path: String
    abstract val name: String
    abstract val disabled: Boolean
}
