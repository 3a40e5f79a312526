/*
 * Declares the playlist Room database with its two entities, playlists and their tracks, and
 * schema version 3. It exposes one abstract DAO accessor per entity, and PlaylistDatabase_Impl
 * supplies them.
 */
package de.talnedex.musicnavigator.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.talnedex.musicnavigator.cache.dao.CachedPlaylistDao
import de.talnedex.musicnavigator.cache.dao.CachedPlaylistTrackDao
import de.talnedex.musicnavigator.cache.model.CachedPlaylist
import de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack

/**
 * Room database holding the user's playlists and their tracks.
 */
@Database(entities = [CachedPlaylist::class, CachedPlaylistTrack::class], version = 3)
abstract class PlaylistDatabase : RoomDatabase() {

    abstract fun cachedPlaylistDao(): CachedPlaylistDao

    abstract fun cachedPlaylistTrackDao(): CachedPlaylistTrackDao
}
