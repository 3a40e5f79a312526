/*
 * What a setting action leads to: default handling, a link, logs or feedback.
 */
package de.talnedex.musicnavigator.presentation.model

enum class SettingRowActionReactionView {
    DEFAULT,
    OPEN_LINK,
    SEND_LOGS,
    SEND_FEEDBACK
}
