/*
 * Network interface kind: ethernet, WLAN, or OTHER for anything else.
 */
package de.talnedex.musicnavigator.data.model.devicerest

enum class NetworkInterfaceEntityType {
    ETHERNET,
    WLAN,
    OTHER
}
