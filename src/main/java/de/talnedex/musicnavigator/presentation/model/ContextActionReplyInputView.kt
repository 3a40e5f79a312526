package de.talnedex.musicnavigator.presentation.model

/**
 * user input is requested
 */
data class ContextActionReplyInputView(
    val message: ContextMessageView
) : ContextActionReplyView()
