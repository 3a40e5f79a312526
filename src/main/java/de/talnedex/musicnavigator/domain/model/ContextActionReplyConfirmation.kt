/*
 * Wraps a ContextMessage, including its title, text and actions, as a reply.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyConfirmation(val message: ContextMessage) : ContextActionReply()
