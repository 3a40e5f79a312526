/*
 * Declares a Room database for five entities, support-file metadata, manuals, tutorials and their
 * contents, all reached through one DAO.
 */
package de.talnedex.musicnavigator.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import de.talnedex.musicnavigator.cache.dao.CachedSupportFileDao
import de.talnedex.musicnavigator.cache.model.support_files.CachedManual
import de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent
import de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorial
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorialContent

/**
 * Room database holding the support files (manuals and tutorials).
 */
@Database(entities = [CachedSupportFileMetadata::class, CachedManual::class, CachedManualContent::class,
    CachedTutorial::class, CachedTutorialContent::class], version = 1)
/**
 * At version 1, any later change to an entity needs a higher version and a migration before Room
 * will open an existing database.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun supportFilesDao(): CachedSupportFileDao
}
