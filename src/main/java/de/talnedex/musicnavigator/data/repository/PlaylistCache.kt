/*
 * Local store of playlists and their tracks, addressed by Long ids. createPlaylist returns the new
 * id, which the other calls then take.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.PlaylistEntity
import de.talnedex.musicnavigator.data.model.PlaylistTrackEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface PlaylistCache {
    fun createPlaylist(name: String): Single<Long>
    fun getPlaylist(id: Long): Flowable<PlaylistEntity>
    /**
     * Flowable reads, so a subscriber may get the playlist list more than once.
     */
    fun getAllPlaylists(): Flowable<List<PlaylistEntity>>
    fun renamePlaylist(id: Long, name: String): Completable
    fun deletePlaylist(id: Long): Completable
    fun addTrackToPlaylist(playlistId: Long, trackList: List<PlaylistTrackEntity>): Completable
    /**
     * Tracks are read as a from..to window in one Single, not all at once.
     */
    fun getPlaylistTracks(playlistId: Long, from: Int, to: Int): Single<List<PlaylistTrackEntity>>
    fun getTrack(playlistId: Long, trackId: Long): Single<PlaylistTrackEntity>
    fun deleteTrack(playlistId: Long, trackId: Long): Completable
    fun clearDatabase(): Completable
}
