package de.talnedex.musicnavigator.presentation.model

/**
 * simple message
 */
data class ContextActionReplyCompletedView(
    val message: String
) : ContextActionReplyView()
