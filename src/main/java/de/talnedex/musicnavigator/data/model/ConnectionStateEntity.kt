/*
 * Four connection states: disconnected, connecting, connected and broken.
 */
package de.talnedex.musicnavigator.data.model

enum class ConnectionStateEntity {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    BROKEN
}
