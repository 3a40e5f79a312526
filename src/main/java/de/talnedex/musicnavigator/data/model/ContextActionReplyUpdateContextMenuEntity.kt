/*
 * Context-action reply carrying a whole ContextMenuEntity as its single menu payload.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyUpdateContextMenuEntity(
	val menu: ContextMenuEntity
) : ContextActionReplyEntity()
