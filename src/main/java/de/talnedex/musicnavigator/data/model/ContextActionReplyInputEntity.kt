/*
 * Context-action reply holding one ContextMessageEntity; data-class equality compares only that
 * message.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionReplyInputEntity(
	val message: ContextMessageEntity
): ContextActionReplyEntity()
