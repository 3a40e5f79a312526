/*
 * Describes an info row extending SettingRow. Unlike SettingRowFolder, its value is required, so a
 * positional call must also pass disabled.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowInfo(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String
    ) : SettingRow() {
        override fun toString(): String {
        return "SettingRowInfo(path=$path, " +
                "name=$name, " +
                "disabled=$disabled, " +
                "value=$value)"
    }
}
