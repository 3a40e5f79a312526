/*
 * Carries a complete ContextMenu as the payload of this reply.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyUpdateContextMenu(val menu: ContextMenu) : ContextActionReply()
