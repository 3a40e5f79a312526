/*
 * Moves from 2 to 3 by clearing lists and rows, then adding hasContextMenu to lists with a default
 * of 0. Verbose logs mark the start, including whether the database is open, and the end.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MediaMigration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("migrate: ${database.isOpen}")
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
            execSQL("ALTER TABLE lists ADD COLUMN hasContextMenu INTEGER NOT NULL DEFAULT 0")
        }
        Timber.v("migrate: done!")
    }
}
