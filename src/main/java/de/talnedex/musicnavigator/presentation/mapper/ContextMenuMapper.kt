/*
 * Converts context menus, their actions and the replies to context actions between domain and view
 * models. Menus map both ways: path and title are copied, the optional row goes through
 * BrowseRowMapper and each action goes through the action pair. BrowseListMapper also calls that
 * action pair for a list's context action. Replies only go from domain to view, with each reply
 * subtype matched to its view subtype. The four message-carrying replies share a private helper
 * that converts the message and its actions.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionReplyCompleted
import de.talnedex.musicnavigator.domain.model.ContextActionReplyConfirmation
import de.talnedex.musicnavigator.domain.model.ContextActionReplyInput
import de.talnedex.musicnavigator.domain.model.ContextActionReplyMessage
import de.talnedex.musicnavigator.domain.model.ContextActionReplyProgress
import de.talnedex.musicnavigator.domain.model.ContextActionReplyRedirect
import de.talnedex.musicnavigator.domain.model.ContextActionReplyReloadRows
import de.talnedex.musicnavigator.domain.model.ContextActionReplyShowFilter
import de.talnedex.musicnavigator.domain.model.ContextActionReplyUpdateContextMenu
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.model.ContextMessage
import de.talnedex.musicnavigator.presentation.model.ContextActionIconView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyCloseView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyCompletedView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyConfirmationView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyInputView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyMessageView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyProgressView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyRedirectView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyReloadRowsView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyShowFilterView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyUpdateContextMenuView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyView
import de.talnedex.musicnavigator.presentation.model.ContextActionTypeView
import de.talnedex.musicnavigator.presentation.model.ContextActionView
import de.talnedex.musicnavigator.presentation.model.ContextMenuView
import de.talnedex.musicnavigator.presentation.model.ContextMessageView

object ContextMenuMapper {

    /**
     * A null row stays null; actions is a non-null list mapped element by element, so an empty
     * list yields an empty list.
     */
    fun mapFromView(menu: ContextMenuView) = ContextMenu(
        path = menu.path,
        title = menu.title,
        row = menu.row?.let(BrowseRowMapper::mapFromView),
        actions = menu.actions.map(::mapFromActionView)
    )

    fun mapToView(menu: ContextMenu) = ContextMenuView(
        path = menu.path,
        title = menu.title,
        row = menu.row?.let(BrowseRowMapper::mapToView),
        actions = menu.actions.map(::mapToActionView)
    )

    /**
     * Type and icon are matched by enum constant name, and if the view enum holds a name the
     * domain enum lacks, valueOf throws IllegalArgumentException.
     */
    fun mapFromActionView(action: ContextActionView) = ContextAction(
        id = action.id,
        path = action.path,
        type = ContextActionType.valueOf(action.type.name),
        name = action.name,
        icon = ContextActionIcon.valueOf(action.icon.name),
        enabled = action.enabled,
        value = action.value
    )

    /**
     * Mirror of mapFromActionView from domain to view; id, path, name, enabled and value are
     * copied unchanged.
     */
    fun mapToActionView(action: ContextAction) = ContextActionView(
        id = action.id,
        path = action.path,
        type = ContextActionTypeView.valueOf(action.type.name),
        name = action.name,
        icon = ContextActionIconView.valueOf(action.icon.name),
        enabled = action.enabled,
        value = action.value
    )

    /**
     * Turns a domain reply into its view reply. The when has no else branch yet serves as an
     * expression, so it compiles only while it covers every subtype of ContextActionReply, and a
     * new reply type needs a branch here. Reload-rows and show-filter replies carry no data. A
     * redirect's row is mapped with BrowseRowMapper.mapToView, so its name gets trimmed. A
     * completed reply passes its message through unconverted.
     */
    fun mapFromActionReply(reply: ContextActionReply): ContextActionReplyView = when (reply) {
        is ContextActionReplyClose -> ContextActionReplyCloseView(reply.closeBrowse)
        is ContextActionReplyReloadRows -> ContextActionReplyReloadRowsView()
        is ContextActionReplyShowFilter -> ContextActionReplyShowFilterView()
        is ContextActionReplyRedirect -> ContextActionReplyRedirectView(BrowseRowMapper.mapToView(reply.row))
        is ContextActionReplyUpdateContextMenu -> ContextActionReplyUpdateContextMenuView(mapToView(reply.menu))
        is ContextActionReplyMessage -> ContextActionReplyMessageView(mapToMessageView(reply.message))
        is ContextActionReplyInput -> ContextActionReplyInputView(mapToMessageView(reply.message))
        is ContextActionReplyProgress -> ContextActionReplyProgressView(mapToMessageView(reply.message))
        is ContextActionReplyConfirmation -> ContextActionReplyConfirmationView(mapToMessageView(reply.message))
        is ContextActionReplyCompleted -> ContextActionReplyCompletedView(reply.message)
    }

    /**
     * Shared by the message, input, progress and confirmation replies; every action in the message
     * is converted with mapToActionView.
     */
    private fun mapToMessageView(message: ContextMessage) = ContextMessageView(
        path = message.path,
        title = message.title,
        text = message.text,
        actions = message.actions.map(::mapToActionView)
    )
}
