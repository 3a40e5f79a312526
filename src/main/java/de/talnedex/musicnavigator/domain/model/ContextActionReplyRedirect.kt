/*
 * Carries a single BrowseRow as the payload of this reply.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextActionReplyRedirect(val row: BrowseRow) : ContextActionReply()
