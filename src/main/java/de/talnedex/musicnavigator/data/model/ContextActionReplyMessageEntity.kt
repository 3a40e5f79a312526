/*
 * Context-action reply whose only payload is a ContextMessageEntity named message.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyMessageEntity(
	val message: ContextMessageEntity
) : ContextActionReplyEntity()
