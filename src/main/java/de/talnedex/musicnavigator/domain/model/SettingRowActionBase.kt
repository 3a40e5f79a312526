package de.talnedex.musicnavigator.domain.model

/**
 * Row that triggers an action when invoked.
 */
sealed class SettingRowActionBase : SettingRow()
