/*
 * Converts Airable browse rows, actions, messages and forms into the app's context menu, context
 * action and context message entities. A row's menu filters its actions, orders them with
 * getSortOrder and maps each through mapToBrowseContextAction, which picks the type, icon and
 * possibly translated title from the action's id or title. A form becomes either a select menu,
 * whose options turn into invoke actions, or a text input message, and both form mappers throw
 * IllegalArgumentException when the first field has the wrong type. Ids become paths through
 * AirableBrowseMapper.mapIdToPath.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionIconEntity
import de.talnedex.musicnavigator.data.model.ContextActionTypeEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.ContextMessageEntity
import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormEntity
import de.talnedex.musicnavigator.data.model.airable.AirableFormFieldTypeEntity
import de.talnedex.musicnavigator.data.model.airable.AirableMessageEntity
import de.talnedex.musicnavigator.domain.repository.StringTranslation

object AirableContextMapper {
    /**
     * Actions whose redirectId equals the shown list's id are dropped, and the rest are sorted by
     * getSortOrder. sortedBy is stable, so actions with equal order keep Airable's order: album
     * (400), favorite.insert (200) and an unlisted id (0) come out as the unlisted id,
     * favorite.insert, album. The row's actions must not be null, or the !! throws.
     */
    fun mapToBrowseContextMenu(
        list: AirableBrowseListEntity,
        row: AirableBrowseRowEntity,
        translation: StringTranslation,
        enableRedirect: Boolean,
    ): ContextMenuEntity {
        return ContextMenuEntity(
            path = AirableBrowseMapper.mapIdToPath(row.id),
            title = row.name,
            row = AirableBrowseMapper.mapToBrowseRow(listId = list.id, row = row),
            actions = row.actions!!.filter { list.id != it.redirectId }.sortedBy { getSortOrder(it) }
                .map { mapToBrowseContextAction(it, translation, enableRedirect) },
        )
    }

    /**
     * Every action gets an empty id. value holds the redirect target as a path, or null when the
     * action does not redirect, and a null title becomes an empty name.
     */
    fun mapToBrowseContextAction(
        action: AirableActionEntity,
        translation: StringTranslation,
        enableRedirect: Boolean,
    ): ContextActionEntity {
        return ContextActionEntity(
            id = "",
            path = AirableBrowseMapper.mapIdToPath(action.id),
            type = mapAirableActionToContextActionType(action),
            name = mapActionTitle(action.title, translation) ?: "",
            icon = mapAirableActionToIcon(action),
            // Redirecting actions are only enabled when redirects are allowed
            enabled = if (action.redirectId != null) enableRedirect else true,
            value = action.redirectId?.let { AirableBrowseMapper.mapIdToPath(it) },
        )
    }

    /**
     * Used to order context menu entries
     */
    internal fun getSortOrder(action: AirableActionEntity): Int {
        // Lower values come first. Ids not listed get 0, so they lead the menu, and the three
        // playlist ids share 100, so their relative order comes from the input.
        return when (action.id.id) {
            "playlist.insert" -> 100
            "favorite.insert" -> 200
            "playlist.remove" -> 100
            "favorite.remove" -> 200
            "artist" -> 300
            "album" -> 400
            "playlist.delete" -> 100
            else -> 0
        }
    }

    /**
     * A title equal to the name of REDIRECT_TO_ARTIST or REDIRECT_TO_ALBUM is a placeholder and is
     * replaced by the translated string. Any other title, null included, is returned unchanged.
     */
    private fun mapActionTitle(
        title: String?,
        translation: StringTranslation,
    ): String? {
        return when (title) {
            StringTranslation.StringId.REDIRECT_TO_ARTIST.name ->
                translation.get(
                    StringTranslation.StringId.REDIRECT_TO_ARTIST,
                )
            StringTranslation.StringId.REDIRECT_TO_ALBUM.name ->
                translation.get(
                    StringTranslation.StringId.REDIRECT_TO_ALBUM,
                )
            else -> title
        }
    }

    /**
     * Only forward, cancel, playlist.insert, artist and album get a special type. Every other id,
     * the favorite ids included, becomes INVOKE.
     */
    fun mapAirableActionToContextActionType(
        action: AirableActionEntity,
    ): ContextActionTypeEntity {
        return when (action.id.id) {
            "forward" -> ContextActionTypeEntity.OK
            "cancel" -> ContextActionTypeEntity.CANCEL
            "playlist.insert" -> ContextActionTypeEntity.FOLDER
            "artist" -> ContextActionTypeEntity.BROWSE
            "album" -> ContextActionTypeEntity.BROWSE
            else -> ContextActionTypeEntity.INVOKE
        }
    }

    /**
     * Covers the same ids as getSortOrder, and any other id gets DEFAULT.
     */
    private fun mapAirableActionToIcon(
        action: AirableActionEntity,
    ): ContextActionIconEntity {
        return when (action.id.id) {
            "playlist.insert" -> ContextActionIconEntity.ADD_TO_PLAYLIST
            "favorite.insert" -> ContextActionIconEntity.ADD_TO_FAV
            "playlist.remove" -> ContextActionIconEntity.REMOVE_FROM_PLAYLIST
            "favorite.remove" -> ContextActionIconEntity.REMOVE_FROM_FAV
            "artist" -> ContextActionIconEntity.SHOW_ARTIST
            "album" -> ContextActionIconEntity.SHOW_ALBUM
            "playlist.delete" -> ContextActionIconEntity.DELETE_PLAYLIST
            else -> ContextActionIconEntity.DEFAULT
        }
    }

    /**
     * Buttons are mapped with redirects enabled, so this never disables a redirecting button.
     */
    fun mapToContextMessageEntity(
        message: AirableMessageEntity,
        translation: StringTranslation,
    ): ContextMessageEntity {
        return ContextMessageEntity(
            path = AirableBrowseMapper.mapIdToPath(message.id),
            title = message.title,
            text = message.description,
            actions = message.buttons.map { mapToBrowseContextAction(it, translation, true) },
        )
    }

    /**
     * The form needs a SELECT first field with non-null options, otherwise this throws. The menu
     * path is the parent's path, a colon and the parent's id. For a parent built by
     * mapToBrowseContextAction, whose id is empty, that is the parent path with a trailing colon.
     * All options share the field's path, and the description is preferred over the title.
     */
    fun mapToSelectMenuEntity(
        form: AirableFormEntity,
        parentAction: ContextActionEntity,
    ): ContextMenuEntity {
        if (form.fields.isEmpty() || form.fields[0].type != AirableFormFieldTypeEntity.SELECT) {
            throw IllegalArgumentException("Can't convert form to select menu")
        } else {
            return ContextMenuEntity(
                path = parentAction.path + ":" + parentAction.id,
                title = form.description ?: form.title,
                row = null,
                actions = form.fields[0].options!!.entries.map {
                    mapOptionToContextAction(
                        path = AirableBrowseMapper.mapIdToPath(form.fields[0].id),
                        option = it,
                        icon = getSelectOptionIcon(parentPath = parentAction.path, option = it),
                    )
                },
            )
        }
    }

    /**
     * The option's key becomes the action value, and its text becomes the visible name.
     */
    private fun mapOptionToContextAction(
        path: String,
        option: Map.Entry<String, String>,
        icon: ContextActionIconEntity,
    ): ContextActionEntity {
        return ContextActionEntity(
            id = "",
            path = path,
            name = option.value,
            type = ContextActionTypeEntity.INVOKE,
            value = option.key,
            icon = icon,
            enabled = true,
        )
    }

    /**
     * Option icons are chosen only under a parent whose path ends with playlist.insert. There, key
     * new gets NEW_PLAYLIST and any other key gets ADD_TO_PLAYLIST, while every other parent gets
     * DEFAULT.
     */
    private fun getSelectOptionIcon(
        parentPath: String,
        option: Map.Entry<String, String>,
    ): ContextActionIconEntity {
        return if (parentPath.endsWith("playlist.insert")) {
            when (option.key) {
                "new" -> ContextActionIconEntity.NEW_PLAYLIST
                else -> ContextActionIconEntity.ADD_TO_PLAYLIST
            }
        } else {
            ContextActionIconEntity.DEFAULT
        }
    }

    /**
     * The first field must be TEXT, otherwise this throws. Its current value becomes the message
     * text, and the form buttons become actions with redirects enabled.
     */
    fun mapToInputEntity(
        form: AirableFormEntity,
        translation: StringTranslation,
    ): ContextMessageEntity {
        if (form.fields.isEmpty() || form.fields[0].type != AirableFormFieldTypeEntity.TEXT) {
            throw IllegalArgumentException("Can't convert form to context message")
        } else {
            return ContextMessageEntity(
                path = AirableBrowseMapper.mapIdToPath(form.id),
                title = form.description ?: form.title,
                text = form.fields[0].value,
                actions = form.buttons.map { mapToBrowseContextAction(it, translation, true) },
            )
        }
    }
}
