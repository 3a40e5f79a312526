/*
 * Converts playlist tracks between the domain model and the data-layer entity in both directions,
 * and builds a browse row entity from a domain track so it can be listed as a row. All three
 * methods pass fields by position, so argument order must match each constructor's parameters.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.PlaylistTrackEntity
import de.talnedex.musicnavigator.domain.model.MimeType
import de.talnedex.musicnavigator.domain.model.PlaylistTrack

object PlaylistTrackMapper {
    /**
     * The content format enum is converted by constant name. A null format stays null, but a name
     * missing from MimeTypeEntity makes valueOf throw IllegalArgumentException.
     */
    fun mapToEntity(track: PlaylistTrack): PlaylistTrackEntity {
        return PlaylistTrackEntity(
            track.id,
            track.name,
            track.detail1,
            track.detail2,
            track.link,
            track.contentFormat?.let { MimeTypeEntity.valueOf(it.name) },
            track.streamInfo,
            track.duration,
            track.albumArtUrlSmall,
            track.albumArtUrlMedium,
            track.albumArtUrlLarge,
        )
    }

    /**
     * Mirror of mapToEntity; a MimeTypeEntity name with no matching MimeType constant throws.
     */
    fun mapFromEntity(track: PlaylistTrackEntity): PlaylistTrack {
        return PlaylistTrack(
            track.id,
            track.name,
            track.detail1,
            track.detail2,
            track.link,
            track.contentFormat?.let { MimeType.valueOf(it.name) },
            track.streamInfo,
            track.duration,
            track.albumArtUrlSmall,
            track.albumArtUrlMedium,
            track.albumArtUrlLarge,
        )
    }

    /**
     * path and index are stored as the caller gives them, and the row is typed TRACK with
     * hasContextMenu true. Unlike the track entity, duration comes before detail1 and detail2
     * here.
     */
    fun browseRowFromTrack(track: PlaylistTrack, path: String, index: Int): BrowseRowEntity {
        return BrowseRowEntity(
            path,
            index,
            BrowseRowEntityType.TRACK,
            track.name,
            track.link,
            track.contentFormat?.let { MimeTypeEntity.valueOf(it.name) },
            track.streamInfo,
            null,
            track.duration,
            track.detail1,
            track.detail2,
            track.albumArtUrlSmall,
            track.albumArtUrlMedium,
            track.albumArtUrlLarge,
            hasContextMenu = true)
    }
}
