/*
 * Sealed branch of SettingRowEntity for editable rows; subclasses supply path, name and disabled.
 */
package de.talnedex.musicnavigator.data.model

sealed class SettingRowEditableEntity : SettingRowEntity()
