/*
 * Holds a ContextMessage, the same shape as the confirmation, message and progress replies; only
 * its type differs.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyInput(val message: ContextMessage) : ContextActionReply()
