/*
 * Context-action reply carrying one flag, closeBrowse, which defaults to false when omitted.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyCloseEntity(
	val closeBrowse: Boolean = false
) : ContextActionReplyEntity()
