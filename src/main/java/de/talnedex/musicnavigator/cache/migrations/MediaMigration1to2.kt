/*
 * Moves from 1 to 2 by emptying lists and rows, then adding a nullable streamInfo column to rows,
 * so no cached row survives.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaMigration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
            execSQL("ALTER TABLE rows ADD COLUMN streamInfo TEXT")
        }
    }
}
