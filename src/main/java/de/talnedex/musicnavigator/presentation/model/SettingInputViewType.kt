/*
 * Input kinds for a setting field: plain text or password.
 */
package de.talnedex.musicnavigator.presentation.model

enum class SettingInputViewType {
    TEXT,
    PASSWORD
}
