/*
 * Room DAO for playlist tracks: it inserts a batch, pages through one playlist's tracks in id
 * order, fetches one track of a playlist as a Single, and deletes a track by its id.
 */
package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack
import io.reactivex.Single

/**
 * Interface for database access on playlist track related operations.
 */
@Dao
interface CachedPlaylistTrackDao {

    @Insert
    fun add(tracks: List<CachedPlaylistTrack>)

    /**
     * Example: limit 20 and offset 40 return the third page of 20 tracks.
     */
    @Query("SELECT * FROM track WHERE playlistId = :playlistId ORDER BY id ASC LIMIT :limit OFFSET :offset")
    fun getPlaylist(playlistId: Long, limit: Int, offset: Int): List<CachedPlaylistTrack>

    @Query("SELECT * FROM track WHERE playlistId = :playlistId AND id = :trackId")
    fun getTrack(playlistId: Long, trackId: Long): Single<CachedPlaylistTrack>

    @Query("DELETE FROM track WHERE id = :trackId")
    fun delete(trackId: Long)
}
