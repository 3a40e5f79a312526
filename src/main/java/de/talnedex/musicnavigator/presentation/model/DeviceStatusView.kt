/*
 * Holds eleven boolean flags as an immutable data class; unlike the other models shown, it does
 * not implement Parcelable.
 */
package de.talnedex.musicnavigator.presentation.model

data class DeviceStatusView(
    val spA: Boolean,
    val spB: Boolean,
    val spC: Boolean,
    val spD: Boolean,
    val showSpAb: Boolean,
    val muted: Boolean,
    val on: Boolean,
    val showVolume: Boolean,
    val appStandby: Boolean,
    val appStartup: Boolean,
    val zoneCount: Boolean
)
