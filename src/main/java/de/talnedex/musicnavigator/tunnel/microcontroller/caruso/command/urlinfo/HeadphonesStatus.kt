/*
 * Headphone state: connected, disconnected, or unknown.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo

enum class HeadphonesStatus {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
