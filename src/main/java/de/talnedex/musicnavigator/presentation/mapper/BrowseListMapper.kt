/*
 * Converts a browse list header between domain and view forms, copying path, title, size, detail,
 * art URLs and flags field by field and handing the optional context action to ContextMenuMapper.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseListView

object BrowseListMapper : Mapper<BrowseListView, BrowseList> {

    /**
     * Tags are translated one by one to the view enum constant of the same name; a null context
     * action stays null, otherwise mapToActionView turns it into a ContextActionView.
     */
    override fun mapToView(type: BrowseList) = BrowseListView(
        path = type.path,
        title = type.title,
        size = type.size,
        detail = type.detail,
        albumArtUrlSmall = type.albumArtUrlSmall,
        albumArtUrlMedium = type.albumArtUrlMedium,
        albumArtUrlLarge = type.albumArtUrlLarge,
        contextActionView = type.contextAction?.let(ContextMenuMapper::mapToActionView),
        hasContextMenu = type.hasContextMenu,
        tags = type.tags.map { AirableTagView.valueOf(it.name) },
        invalid = type.invalid
    )

    /**
     * A context action view, when present, is converted back with mapFromActionView.
     */
    override fun mapFromView(type: BrowseListView) = BrowseList(
        path = type.path,
        title = type.title,
        size = type.size,
        detail = type.detail,
        albumArtUrlSmall = type.albumArtUrlSmall,
        albumArtUrlMedium = type.albumArtUrlMedium,
        albumArtUrlLarge = type.albumArtUrlLarge,
        contextAction = type.contextActionView?.let(ContextMenuMapper::mapFromActionView),
        hasContextMenu = type.hasContextMenu,
        invalid = type.invalid
    )
}
