/*
 * Describes a folder row extending SettingRow, with an optional value that stays null unless it is
 * given.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowFolder(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String? = null
    ) : SettingRow() {
    /**
     * A missing value prints as the text null.
     */
    override fun toString(): String {
        return "SettingRowFolder(path=$path, " +
                "name=$name, " +
                "disabled=$disabled, " +
                "value=$value)"
    }
}
