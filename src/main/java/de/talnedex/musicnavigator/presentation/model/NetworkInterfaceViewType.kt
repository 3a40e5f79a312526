/*
 * Network interface kinds: wired, wireless, or OTHER.
 */
package de.talnedex.musicnavigator.presentation.model

enum class NetworkInterfaceViewType {
    ETHERNET,
    WLAN,
    OTHER
}
