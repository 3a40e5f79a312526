/*
 * Context-action reply carrying only a required message string, which has no default.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyCompletedEntity(
	val message: String
) : ContextActionReplyEntity()
