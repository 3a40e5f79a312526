/*
 * Describes an action row with only a path, a name and a disabled flag that defaults to false. It
 * shares SettingRowActionBase with SettingRowAction but has no reaction or data.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowConfirmedAction(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false
) : SettingRowActionBase() {
    override fun toString(): String {
        return "SettingRowConfirmedAction(path=$path, " +
                "name=$name, " +
                "disabled=$disabled)"
    }
}
