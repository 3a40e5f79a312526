/*
 * Describes an action row under a settings path, extending SettingRowActionBase. It is enabled by
 * default, its reaction defaults to SettingRowActionReaction.DEFAULT, and its optional data string
 * defaults to null.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowAction(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val reaction: SettingRowActionReaction = SettingRowActionReaction.DEFAULT,
    val data: String? = null
    ) : SettingRowActionBase() {
    /**
     * Prints the five constructor properties in declaration order.
     */
    override fun toString(): String {
        return "SettingRowAction(path=$path, " +
                "name=$name, " +
                "disabled=$disabled, " +
                "reaction=$reaction, " +
                "data=$data)"
    }
}
