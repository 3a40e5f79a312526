/*
 * Converts context menus, their actions and the replies to a context action between entity and
 * domain types, in both directions. A menu maps its optional row through BrowseRowMapper and each
 * action through the action helpers. Replies are dispatched by subtype, and the kinds that carry a
 * message reuse the private message helpers, which in turn reuse the action helpers. An
 * update-context-menu reply calls back into the menu mappers, so a reply can contain a whole menu.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionIconEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCloseEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCompletedEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyConfirmationEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyInputEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyMessageEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyProgressEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyRedirectEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyReloadRowsEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyShowFilterEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyUpdateContextMenuEntity
import de.talnedex.musicnavigator.data.model.ContextActionTypeEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.ContextMessageEntity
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

object ContextMenuMapper {
    /**
     * A null row stays null, and actions are mapped one by one in their original order, so an
     * empty action list gives an empty list.
     */
    fun mapFromEntity(menu: ContextMenuEntity): ContextMenu {
        return ContextMenu(
            menu.path,
            menu.title,
            menu.row?.let { BrowseRowMapper.mapFromEntity(it) },
            menu.actions.map { mapFromActionEntity(it) }
        )
    }

    /**
     * Inverse of mapFromEntity with the same argument order; the row goes through
     * BrowseRowMapper.mapToEntity.
     */
    fun mapToEntity(menu: ContextMenu): ContextMenuEntity {
        return ContextMenuEntity(
            menu.path,
            menu.title,
            menu.row?.let { BrowseRowMapper.mapToEntity(it) },
            menu.actions.map { mapToActionEntity(it) }
        )
    }

    /**
     * Action type and icon are looked up by name with valueOf, which throws
     * IllegalArgumentException if the domain enum lacks a constant with the entity's name; id,
     * path, name, enabled and value are copied as they are.
     */
    fun mapFromActionEntity(action: ContextActionEntity): ContextAction {
        return ContextAction(
            action.id,
            action.path,
            ContextActionType.valueOf(action.type.name),
            action.name,
            ContextActionIcon.valueOf(action.icon.name),
            action.enabled,
            action.value
        )
    }

    /**
     * Same name-based enum lookup in the other direction, so the entity enums must contain every
     * constant name the domain enums use.
     */
    fun mapToActionEntity(action: ContextAction): ContextActionEntity {
        return ContextActionEntity(
            action.id,
            action.path,
            ContextActionTypeEntity.valueOf(action.type.name),
            action.name,
            ContextActionIconEntity.valueOf(action.icon.name),
            action.enabled,
            action.value
        )
    }

    fun mapFromActionReply(reply: ContextActionReplyEntity): ContextActionReply {
        // This when is an expression with no else branch, so it compiles only while its branches
        // cover every subtype of the entity reply type, and a new reply subtype breaks the build
        // here until a branch is added. Reload-rows and show-filter carry no data and become fresh
        // instances. Close keeps its closeBrowse flag, and completed passes its message through
        // unconverted. The message, input, progress and confirmation kinds each convert a full
        // context message.
        return when (reply) {
            is ContextActionReplyCloseEntity -> ContextActionReplyClose(reply.closeBrowse)
            is ContextActionReplyReloadRowsEntity -> ContextActionReplyReloadRows()
            is ContextActionReplyShowFilterEntity -> ContextActionReplyShowFilter()
            is ContextActionReplyRedirectEntity -> ContextActionReplyRedirect(BrowseRowMapper.mapFromEntity(reply.row))
            is ContextActionReplyUpdateContextMenuEntity -> ContextActionReplyUpdateContextMenu(mapFromEntity(reply.menu))
            is ContextActionReplyMessageEntity -> ContextActionReplyMessage(mapFromMessageEntity(reply.message))
            is ContextActionReplyInputEntity -> ContextActionReplyInput(mapFromMessageEntity(reply.message))
            is ContextActionReplyProgressEntity -> ContextActionReplyProgress(mapFromMessageEntity(reply.message))
            is ContextActionReplyConfirmationEntity -> ContextActionReplyConfirmation(mapFromMessageEntity(reply.message))
            is ContextActionReplyCompletedEntity -> ContextActionReplyCompleted(reply.message)
        }
    }

    fun mapToActionReply(reply: ContextActionReply): ContextActionReplyEntity {
        // Exact mirror of mapFromActionReply, with the same exhaustiveness rule applied to the
        // domain reply type, so both hierarchies must gain a subtype together.
        return when (reply) {
            is ContextActionReplyClose -> ContextActionReplyCloseEntity(reply.closeBrowse)
            is ContextActionReplyReloadRows -> ContextActionReplyReloadRowsEntity()
            is ContextActionReplyShowFilter -> ContextActionReplyShowFilterEntity()
            is ContextActionReplyRedirect -> ContextActionReplyRedirectEntity(BrowseRowMapper.mapToEntity(reply.row))
            is ContextActionReplyUpdateContextMenu -> ContextActionReplyUpdateContextMenuEntity(mapToEntity(reply.menu))
            is ContextActionReplyMessage -> ContextActionReplyMessageEntity(mapToMessageEntity(reply.message))
            is ContextActionReplyInput -> ContextActionReplyInputEntity(mapToMessageEntity(reply.message))
            is ContextActionReplyProgress -> ContextActionReplyProgressEntity(mapToMessageEntity(reply.message))
            is ContextActionReplyConfirmation -> ContextActionReplyConfirmationEntity(mapToMessageEntity(reply.message))
            is ContextActionReplyCompleted -> ContextActionReplyCompletedEntity(reply.message)
        }
    }

    /**
     * Actions inside a message go through the same helper as menu actions, so the same enum-name
     * rule applies; path, title and text are copied.
     */
    private fun mapFromMessageEntity(message: ContextMessageEntity): ContextMessage {
        return ContextMessage(
            message.path,
            message.title,
            message.text,
            message.actions.map { mapFromActionEntity(it) }
        )
    }

    /**
     * Inverse of mapFromMessageEntity, converting each action with mapToActionEntity in order.
     */
    private fun mapToMessageEntity(message: ContextMessage): ContextMessageEntity {
        return ContextMessageEntity(
            message.path,
            message.title,
            message.text,
            message.actions.map { mapToActionEntity(it) }
        )
    }
}
