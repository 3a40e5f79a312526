/*
 * Sealed branch of SettingModelView for setting actions.
 */
package de.talnedex.musicnavigator.presentation.model

sealed class SettingActionViewBase : SettingModelView()
