package de.talnedex.musicnavigator.ui.base

/**
 * The layout class of the device and its current orientation, as given by Context.screenMode().
 */
enum class ScreenMode {
    PHONE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE
}
