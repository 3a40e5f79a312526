package de.talnedex.musicnavigator.domain.model

/**
 * What the app does itself when an action row is invoked.
 */
enum class SettingRowActionReaction {
    DEFAULT,
    OPEN_LINK,
    SEND_LOGS,
    SEND_FEEDBACK
}
