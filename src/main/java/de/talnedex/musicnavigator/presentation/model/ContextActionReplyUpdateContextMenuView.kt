/*
 * A context action reply variant whose only payload is a ContextMenuView.
 */
package de.talnedex.musicnavigator.presentation.model

data class ContextActionReplyUpdateContextMenuView(
    val menu: ContextMenuView
) : ContextActionReplyView()
