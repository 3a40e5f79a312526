/*
 * How a text setting is entered: as plain text or as a password.
 */
package de.talnedex.musicnavigator.domain.model

enum class SettingInputType {
    TEXT,
    PASSWORD
}
