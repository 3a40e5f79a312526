/*
 * Carries a plain String message as one ContextActionReply subtype.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyCompleted(val message: String) : ContextActionReply()
