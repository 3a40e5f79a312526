/*
 * Context-action reply that carries a single ContextMessageEntity as its message.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyProgressEntity(
	val message: ContextMessageEntity
) : ContextActionReplyEntity()
