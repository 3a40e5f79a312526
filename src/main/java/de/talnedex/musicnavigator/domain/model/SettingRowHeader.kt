/*
 * Describes a header row extending SettingRow that carries only a path, a name and a disabled
 * flag, which defaults to false.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowHeader(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    ) : SettingRow() {
    override fun toString(): String {
        return "SettingRowHeader(path=$path, " +
                "name=$name, " +
                "disabled=$disabled)"
    }
}
