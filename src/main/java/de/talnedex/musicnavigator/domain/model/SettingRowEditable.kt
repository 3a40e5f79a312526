package de.talnedex.musicnavigator.domain.model

/**
 * Row whose value the user changes in place.
 */
sealed class SettingRowEditable : SettingRow()
