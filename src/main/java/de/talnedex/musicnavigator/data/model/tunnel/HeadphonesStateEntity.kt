/*
 * Headphone state, where UNKNOWN is kept apart from connected and disconnected.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class HeadphonesStateEntity {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
