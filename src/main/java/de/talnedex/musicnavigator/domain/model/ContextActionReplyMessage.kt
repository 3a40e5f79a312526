/*
 * Wraps a ContextMessage; it matches the other ContextMessage replies except for its type.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyMessage(val message: ContextMessage) : ContextActionReply()
