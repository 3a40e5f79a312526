package de.talnedex.musicnavigator.presentation.model

/**
 * user message for ui feedback on progress
 */
data class ContextActionReplyProgressView(
    val message: ContextMessageView
) : ContextActionReplyView()
