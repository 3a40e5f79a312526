/*
 * Sealed branch of SettingModelView for editable settings.
 */
package de.talnedex.musicnavigator.presentation.model

sealed class SettingEditableView : SettingModelView()
