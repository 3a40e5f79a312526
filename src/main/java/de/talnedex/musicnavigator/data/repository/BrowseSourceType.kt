/*
 * Enumerates the five kinds of source that BrowseSourceProvider.getSource can return.
 */
package de.talnedex.musicnavigator.data.repository

enum class BrowseSourceType{
    UPNP,
    AIRABLE,
    PLAYLIST,
    DEVICE,
    USB
}
