/*
 * Startup states, listed from the splash screen to a ready device.
 */
package de.talnedex.musicnavigator.presentation.model

enum class StartupState {
    SPLASH,
    WELCOME,
    SELECT_DEVICE,
    SETUP_DEVICE,
    DEVICE_READY
}
