package de.talnedex.musicnavigator.presentation.model

/**
 * close reply
 */
data class ContextActionReplyCloseView(
    val closeBrowse: Boolean
) : ContextActionReplyView()
