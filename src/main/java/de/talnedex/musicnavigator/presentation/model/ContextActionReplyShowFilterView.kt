package de.talnedex.musicnavigator.presentation.model

/**
 * show the filter
 */
class ContextActionReplyShowFilterView : ContextActionReplyView()
