/*
 * Whether a setting input takes plain text or a password.
 */
package de.talnedex.musicnavigator.data.model

enum class SettingInputTypeEntity {
    TEXT,
    PASSWORD
}
