/*
 * A browse listing holding a path, an index, counts, optional paging fields and items; it is an
 * LS9Resource.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

data class LS9BrowseContent(
    val browser: String,
    val currentPath: String,
    val index: Int,
    val itemCount: Int,
    val pageNo: Int?,
    val totalItems: Int?,
    val items: List<LS9BrowseContentItem>
) : LS9Resource
