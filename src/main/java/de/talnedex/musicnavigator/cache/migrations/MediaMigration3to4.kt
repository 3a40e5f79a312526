/*
 * Moves from 3 to 4 by clearing lists and rows, then adding a non-null info text column to both
 * tables with an empty-string default. Verbose logs mark the start and the end.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MediaMigration3to4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("migrate: ${database.isOpen}")
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
            execSQL("ALTER TABLE lists ADD COLUMN info TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE rows ADD COLUMN info TEXT NOT NULL DEFAULT ''")
        }
        Timber.v("migrate: done!")
    }
}
