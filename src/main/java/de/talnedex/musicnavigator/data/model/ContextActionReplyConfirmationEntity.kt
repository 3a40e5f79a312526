/*
 * Context-action reply wrapping one ContextMessageEntity, held in its message property.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyConfirmationEntity(
	val message: ContextMessageEntity
) : ContextActionReplyEntity()
