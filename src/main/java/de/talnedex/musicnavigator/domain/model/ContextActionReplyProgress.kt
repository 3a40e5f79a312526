/*
 * Holds a ContextMessage and differs from its sibling replies only by type.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyProgress(val message: ContextMessage) : ContextActionReply()
