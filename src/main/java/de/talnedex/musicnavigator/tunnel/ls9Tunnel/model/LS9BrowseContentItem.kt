/*
 * One browse entry with an id, type, name, fav value and optional station image.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

data class LS9BrowseContentItem(
    val fav: Int,
    val itemId: Int,
    val itemType: String,
    val name: String,
    val stationImage: String?
) : LS9Resource
