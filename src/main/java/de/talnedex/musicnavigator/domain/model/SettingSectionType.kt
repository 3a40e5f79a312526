/*
 * Category of a settings section; GetRootSection uses APP, FastConnectSection OTHER.
 */
package de.talnedex.musicnavigator.domain.model

enum class SettingSectionType {
    APP,
    DEVICE,
    SOURCE,
    AMPLIFIER,
    OTHER
}
