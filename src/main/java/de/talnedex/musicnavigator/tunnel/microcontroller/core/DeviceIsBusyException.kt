/*
 * Exception type for a busy device, with no message or cause.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class DeviceIsBusyException : Exception()
