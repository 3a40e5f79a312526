package de.talnedex.musicnavigator.domain.model

/**
 * Reply telling the context menu to close. [closeBrowse] additionally requests that the
 * browse view be closed.
 */
data class ContextActionReplyClose(val closeBrowse: Boolean = false) : ContextActionReply()
