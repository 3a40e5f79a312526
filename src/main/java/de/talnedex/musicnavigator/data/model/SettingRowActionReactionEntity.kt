/*
 * What an action row triggers: default, open link, send logs, send feedback.
 */
package de.talnedex.musicnavigator.data.model

enum class SettingRowActionReactionEntity {
    DEFAULT,
    OPEN_LINK,
    SEND_LOGS,
    SEND_FEEDBACK
}
