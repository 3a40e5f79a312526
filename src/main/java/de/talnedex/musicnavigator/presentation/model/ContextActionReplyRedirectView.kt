package de.talnedex.musicnavigator.presentation.model

/**
 * redirect to the given row
 */
data class ContextActionReplyRedirectView(
    val row: BrowseRowView
) : ContextActionReplyView()
