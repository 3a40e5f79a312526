/*
 * Setting visibility: hidden, visible, or not accessible.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class SettingVisibility {
    HIDDEN,
    VISIBLE,
    NOT_ACCESSIBLE
}
