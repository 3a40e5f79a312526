/*
 * Converts browse lists between the stored entity and the domain model, and turns a list entity
 * into a container row entity. Both directions copy the plain fields as they are, hand the
 * optional context action to ContextMenuMapper and each info item to RowInfoEntityMapper, and
 * carry tags across by enum constant name. Because of that, valueOf throws
 * IllegalArgumentException if a tag exists in only one of the two enums.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.domain.model.AirableTag
import de.talnedex.musicnavigator.domain.model.BrowseList

object BrowseListMapper {
    fun mapFromEntity(type: BrowseListEntity): BrowseList {
        return BrowseList(
            path = type.path,
            title = type.title,
            size = type.size,
            detail = type.detail,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            contextAction = type.contextAction?.let { ContextMenuMapper.mapFromActionEntity(it) },
            hasContextMenu = type.hasContextMenu,
            info = type.info?.map { RowInfoEntityMapper.mapFromEntity(it) },
            tags = type.tags.map { AirableTag.valueOf(it.name) },
            invalid = type.invalid,
        )
    }

    fun mapToEntity(type: BrowseList): BrowseListEntity {
        return BrowseListEntity(
            path = type.path,
            title = type.title,
            size = type.size,
            detail = type.detail,
            albumArtUrlSmall = type.albumArtUrlSmall,
            albumArtUrlMedium = type.albumArtUrlMedium,
            albumArtUrlLarge = type.albumArtUrlLarge,
            contextAction = type.contextAction?.let { ContextMenuMapper.mapToActionEntity(it) },
            hasContextMenu = type.hasContextMenu,
            info = type.info?.map { RowInfoEntityMapper.mapToEntity(it) },
            tags = type.tags.map { AirableTagEntity.valueOf(it.name) },
            invalid = type.invalid,
        )
    }

    /**
     * @return [BrowseRowEntity] instance with [BrowseRowEntity.selected] set to true
     */
    fun mapToRowEntity(list: BrowseListEntity): BrowseRowEntity {
        // The row always gets index 0 and CONTAINER type, and the list's detail goes into detail1.
        // Size, context action, the context menu flag and the invalid flag are not carried into
        // the row.
        return BrowseRowEntity(
            path = list.path,
            index = 0,
            type = BrowseRowEntityType.CONTAINER,
            name = list.title,
            detail1 = list.detail,
            albumArtUrlSmall = list.albumArtUrlSmall,
            albumArtUrlMedium = list.albumArtUrlMedium,
            albumArtUrlLarge = list.albumArtUrlLarge,
            info = list.info,
            tags = list.tags,
        )
    }
}
