/*
 * States of the link to a device, from disconnected through connected to broken.
 */
package de.talnedex.musicnavigator.domain.model

enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    BROKEN
}
