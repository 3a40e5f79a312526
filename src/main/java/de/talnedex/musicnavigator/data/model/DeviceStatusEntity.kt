/*
 * Holds device status flags, each false by default, with actZone defaulting to -1 and usb to null,
 * so a no-argument instance means nothing reported.
 */
package de.talnedex.musicnavigator.data.model

/**
 * Callers can name only the fields they know; the rest keep these defaults.
 */
data class DeviceStatusEntity(
  val spA: Boolean = false,
  val spB: Boolean = false,
  val muted: Boolean = false,
  val protect: Boolean = false,
  val overheat: Boolean = false,
  val showSpAb: Boolean = false,
  val on: Boolean = false,
  val showVol: Boolean = false,
  val actZone: Int = -1,
  val spC: Boolean = false,
  val spD: Boolean = false,
  val usb: UsbStatusEntity? = null,
  val multiZone: Boolean = false,
  val appStandby: Boolean = false,
  val appStartup: Boolean = false,
  val zoneCount: Boolean = false,
)
