/*
 * Converts playlists between PlaylistEntity and the domain Playlist by copying id, name, size and
 * album art URL. It also turns a playlist into a container BrowseRowEntity for browse lists, with
 * a translated size label.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.PlaylistEntity
import de.talnedex.musicnavigator.domain.model.Playlist
import de.talnedex.musicnavigator.domain.repository.StringTranslation

object PlaylistMapper {
    fun mapToEntity(playlist: Playlist) = PlaylistEntity(
            id = playlist.id,
            name = playlist.name,
            size = playlist.size,
            albumArtUrl = playlist.albumArtUrl

    )

    fun mapFromEntity(playlist: PlaylistEntity) = Playlist(
            id = playlist.id,
            name = playlist.name,
            size = playlist.size,
            albumArtUrl = playlist.albumArtUrl

    )

    /**
     * The path is "playlist:" plus the id, and the art goes only into albumArtUrlExtra. detail1 is
     * the size, a space and the translated label, so a size of 12 gives "12 " followed by the
     * PLAYLIST_SIZE text. Rows built here always have a context menu.
     */
    fun browseRowFromPlaylist(playlist:Playlist, index:Int, translation: StringTranslation) = BrowseRowEntity(
            path = "playlist:" + playlist.id,
            index = index,
            type = BrowseRowEntityType.CONTAINER,
            name = playlist.name,
            link = null,
            contentFormat = null,
            duration = null,
            detail1 = "${playlist.size} " + translation.get(StringTranslation.StringId.PLAYLIST_SIZE),
            albumArtUrlExtra = playlist.albumArtUrl,
            hasContextMenu = true
    )
}
