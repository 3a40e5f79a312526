/*
 * Exposes the playlist cache to the domain layer, turning String ids into Long and converting
 * entities through the two mappers. Flowable reads remap every emission, so each new cache value
 * reaches subscribers already converted. Single reads convert once, and writes pass straight
 * through as Completables.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.PlaylistMapper
import de.talnedex.musicnavigator.data.mapper.PlaylistTrackMapper
import de.talnedex.musicnavigator.data.repository.PlaylistCache
import de.talnedex.musicnavigator.domain.model.Playlist
import de.talnedex.musicnavigator.domain.model.PlaylistTrack
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class PlaylistRepositoryImpl @Inject constructor(
        private val playlistCache: PlaylistCache
) : PlaylistRepository {

    override fun createPlaylist(name: String): Single<Long> {
        return playlistCache.createPlaylist(name)
    }

    override fun getPlaylist(id: String): Flowable<Playlist> {
        // toLong runs when this method is called, so a non-numeric id such as "abc" throws
        // NumberFormatException before any Flowable is returned, not as a stream error.
        return playlistCache.getPlaylist(id.toLong())
                .map { PlaylistMapper.mapFromEntity(it) }
    }

    override fun getAllPlaylists(): Flowable<List<Playlist>> {
        // Each emitted list is mapped element by element, so an empty list stays empty.
        return playlistCache.getAllPlaylists()
                .map { list ->
                    list.map { PlaylistMapper.mapFromEntity(it) }
                }
    }

    override fun renamePlaylist(id: String, name: String): Completable {
        return playlistCache.renamePlaylist(id.toLong(), name)
    }

    override fun deletePlaylist(id: String): Completable {
        return playlistCache.deletePlaylist(id.toLong())
    }

    /**
     * Unlike the other methods, this one takes the playlist id already as a Long, and the whole
     * list is converted before a single cache call.
     */
    override fun addTracksToPlaylist(playlistId: Long, trackList: List<PlaylistTrack>): Completable {
        return playlistCache.addTrackToPlaylist(
                playlistId, trackList.map { PlaylistTrackMapper.mapToEntity(it) })
    }

    /**
     * from and to are passed on unchanged, so their bounds and inclusiveness are whatever the
     * cache applies.
     */
    override fun getPlaylistTracks(playlistId: String, from: Int, to: Int): Single<List<PlaylistTrack>> {
        return playlistCache.getPlaylistTracks(playlistId.toLong(), from, to)
                .map { list -> list.map { PlaylistTrackMapper.mapFromEntity(it) } }
    }

    override fun getPlaylistTrack(playlistId: String, trackId: String): Single<PlaylistTrack> {
        // Both ids are parsed eagerly, and either one failing to parse throws at call time.
        return playlistCache.getTrack(playlistId.toLong(), trackId.toLong())
                .map { PlaylistTrackMapper.mapFromEntity(it) }
    }

    override fun deleteTrack(playlistId: String, trackId: String): Completable {
        return playlistCache.deleteTrack(playlistId.toLong(), trackId.toLong())
    }

    override fun clearDatabase(): Completable {
        return playlistCache.clearDatabase()
    }
}
