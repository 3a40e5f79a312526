package de.talnedex.musicnavigator.presentation.model

/**
 * user message for ui feedback
 */
data class ContextActionReplyMessageView(
    val message: ContextMessageView
) : ContextActionReplyView()
