/*
 * Fourteen kinds of setting entry, ranging from submenus and inputs to actions and headers.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class SettingType {
    SUBMENU,
    TEXT_SELECT,
    NUMBER_SELECT,
    SLIDER,
    BUTTON,
    TEXT_INPUT,
    PASSWORD_INPUT,
    IP_V6_INPUT,
    IP_V4_INPUT,
    ACTION,
    CONFIRMED_ACTION,
    HEADER,
    LEAVE,
    ENTER
}
