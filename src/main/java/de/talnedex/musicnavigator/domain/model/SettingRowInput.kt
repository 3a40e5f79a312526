/*
 * Describes an input row extending SettingRowEditable. Its value may be null, while default, type
 * and maxLength have no defaults and must always be supplied.
 */
package de.talnedex.musicnavigator.domain.model

data class SettingRowInput(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val value: String?,
    val default: String,
    val type: SettingInputType,
    val maxLength: Int
    ) : SettingRowEditable() {
        /**
         * Prints value and default side by side, so a null value shows as null next to its
         * default.
         */
        override fun toString(): String {
        return "SettingRowInput(path=$path, " +
                "name=$name, " +
                "disabled=$disabled, " +
                "value=$value, " +
                "default=$default, " +
                "type=$type, " +
                "maxLength=$maxLength)"
    }
}
