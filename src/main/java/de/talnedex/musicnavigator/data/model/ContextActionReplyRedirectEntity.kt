/*
 * Context-action reply carrying one BrowseRowEntity; data-class equality compares only that row.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyRedirectEntity(
	val row: BrowseRowEntity
) : ContextActionReplyEntity()
