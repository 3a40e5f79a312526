package de.talnedex.musicnavigator.presentation.model

/**
 * reload the list rows
 */
class ContextActionReplyReloadRowsView : ContextActionReplyView()
