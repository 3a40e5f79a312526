/*
 * Kind of network link: Ethernet, WLAN, or anything else as OTHER.
 */
package de.talnedex.musicnavigator.domain.model

enum class NetworkInterfaceType {
    ETHERNET,
    WLAN,
    OTHER
}
