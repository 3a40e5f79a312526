package de.talnedex.musicnavigator.presentation.model

/**
 * user is asked to confirm
 */
data class ContextActionReplyConfirmationView(
    val message: ContextMessageView
) : ContextActionReplyView()
