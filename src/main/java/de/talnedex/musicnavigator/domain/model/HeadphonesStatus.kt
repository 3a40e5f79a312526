/*
 * Headphone connection state, with UNKNOWN besides connected and disconnected.
 */
package de.talnedex.musicnavigator.domain.model

enum class HeadphonesStatus {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
