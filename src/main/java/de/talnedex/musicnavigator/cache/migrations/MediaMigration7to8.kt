/*
 * Moves from 7 to 8 by clearing lists and rows, then adding a nullable duration integer column to
 * rows, so the column starts on an empty table.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaMigration7to8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
            execSQL("ALTER TABLE rows ADD COLUMN duration INTEGER")
        }
    }
}
