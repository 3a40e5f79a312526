/*
 * Context menu made of a path, a title, an optional BrowseRowEntity and a list of actions.
 */
package de.talnedex.musicnavigator.data.model

data class ContextMenuEntity(
	val path: String,
	val title: String,
	val row: BrowseRowEntity?,
	val actions: List<ContextActionEntity>
)
