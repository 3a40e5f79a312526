package de.talnedex.musicnavigator.domain.model

/**
 * One row of a settings list. Sealed, so a when over the row kinds needs no else branch.
 */
sealed class SettingRow {
    abstract val path: String
    abstract val name: String
    abstract val disabled: Boolean
}
