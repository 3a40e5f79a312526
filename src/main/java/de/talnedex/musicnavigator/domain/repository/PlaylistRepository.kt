/*
 * Declares creating, reading, renaming and deleting playlists and their tracks. Whole lists and
 * single playlists are Flowables. Track pages and single tracks are one-shot Singles.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.Playlist
import de.talnedex.musicnavigator.domain.model.PlaylistTrack

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Playlists kept by the app. Ids are passed as strings, except where a playlist was just created.
 */
interface PlaylistRepository {
    fun createPlaylist(name: String): Single<Long>
    fun getPlaylist(id: String): Flowable<Playlist>
    fun getAllPlaylists(): Flowable<List<Playlist>>
    fun renamePlaylist(id: String, name: String): Completable
    fun deletePlaylist(id: String): Completable
    /**
     * The one call keyed by a Long id, so it can chain directly after the Single<Long> from
     * createPlaylist.
     */
    fun addTracksToPlaylist(playlistId: Long, trackList: List<PlaylistTrack>): Completable
    /**
     * Loads the tracks between the from and to positions.
     */
    fun getPlaylistTracks(playlistId: String, from: Int, to: Int): Single<List<PlaylistTrack>>
    fun getPlaylistTrack(playlistId: String, trackId: String): Single<PlaylistTrack>
    fun deleteTrack(playlistId: String, trackId: String): Completable
    fun clearDatabase(): Completable
}
