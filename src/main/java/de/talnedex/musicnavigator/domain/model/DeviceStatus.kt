/*
 * Groups eleven Boolean flags into one immutable value; changing any flag needs copy(), and
 * equality compares every flag.
 */
package de.talnedex.musicnavigator.domain.model

data class DeviceStatus(

        val spA : Boolean,
        val spB : Boolean,
        val spC : Boolean,
        val spD : Boolean,
        val showSpAb : Boolean,

        val muted : Boolean,
        val on : Boolean,
        val showVolume : Boolean,

        val appStandby : Boolean,
        val appStartup : Boolean,
        val zoneCount : Boolean
)
