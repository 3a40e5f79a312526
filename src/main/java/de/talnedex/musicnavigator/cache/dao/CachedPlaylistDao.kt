package de.talnedex.musicnavigator.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.talnedex.musicnavigator.cache.model.CachedPlaylist
import io.reactivex.Flowable

/**
 * Interface for database access on playlist related operations.
 */
@Dao
interface CachedPlaylistDao {

    @Insert
    fun add(playlist: CachedPlaylist): Long

    @Query("SELECT * FROM playlist WHERE id = :id")
    fun get(id: Long): Flowable<CachedPlaylist>

    @Query("SELECT * FROM playlist")
    fun getAll(): Flowable<List<CachedPlaylist>>

    @Query("UPDATE playlist SET name = :name WHERE id = :id")
    fun rename(id: Long, name: String)

    @Query("DELETE FROM playlist WHERE id = :id")
    fun delete(id: Long)

    /**
     * Stores the joined album art and recounts the playlist's tracks into size.
     */
    @Query("UPDATE playlist SET albumArtUrl = :albumArtUrl, size = (SELECT COUNT(*) FROM track WHERE playlistId = :playlistId) WHERE id = :playlistId")
    fun updatePlaylistContentInfo(playlistId: Long, albumArtUrl: String)
}
