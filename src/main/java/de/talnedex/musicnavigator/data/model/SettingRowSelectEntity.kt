/*
 * Setting row with a path, a name, a disabled flag (default false) and an active flag.
 */
package de.talnedex.musicnavigator.data.model

data class SettingRowSelectEntity(
    override val path: String,
    override val name: String,
    override val disabled: Boolean = false,
    val active: Boolean
) : SettingRowEntity()
