/*
 * Converts playlist tracks to and from cached rows, copying the fields one to one except the
 * content format, which is stored as its nullable enum name. The cached row also holds the id of
 * its playlist. The caller supplies that id because the track entity does not carry it, and
 * reading drops it again.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.PlaylistTrackEntity

object PlaylistTrackEntityMapper {

    fun mapToCached(
        playlistId: Long,
        track: PlaylistTrackEntity
    ): CachedPlaylistTrack {
        return CachedPlaylistTrack(
            id = track.id,
            detail1 = track.detail1,
            detail2 = track.detail2,
            duration = track.duration,
            albumArtUrlSmall = track.albumArtUrlSmall,
            albumArtUrlMedium = track.albumArtUrlMedium,
            albumArtUrlLarge = track.albumArtUrlLarge,
            playlistId = playlistId,
            contentFormat = track.contentFormat?.name,
            link = track.link,
            name = track.name,
            streamInfo = track.streamInfo
        )
    }

    fun mapFromCached(
        track: CachedPlaylistTrack
    ): PlaylistTrackEntity {
        return PlaylistTrackEntity(
            id = track.id,
            detail1 = track.detail1,
            detail2 = track.detail2,
            duration = track.duration,
            albumArtUrlSmall = track.albumArtUrlSmall,
            albumArtUrlMedium = track.albumArtUrlMedium,
            albumArtUrlLarge = track.albumArtUrlLarge,
            contentFormat = track.contentFormat?.let { MimeTypeEntity.valueOf(it) },
            link = track.link,
            name = track.name,
            streamInfo = track.streamInfo
        )
    }

}
