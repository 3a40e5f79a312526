/*
 * Connection states shown by the view, with BROKEN kept apart from DISCONNECTED.
 */
package de.talnedex.musicnavigator.presentation.model

enum class ConnectionStateView {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    BROKEN
}
