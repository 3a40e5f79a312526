/*
 * Groups a path, a title, an optional BrowseRow and a list of ContextAction entries for one menu.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextMenu(
    val path: String,
    val title: String,
    val row: BrowseRow?,
    val actions: List<ContextAction>
)
