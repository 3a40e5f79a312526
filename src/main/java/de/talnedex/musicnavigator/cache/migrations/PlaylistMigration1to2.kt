/*
 * Moves from 1 to 2 by adding a nullable streamInfo text column to track; existing tracks hold
 * null there.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PlaylistMigration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE track ADD COLUMN streamInfo TEXT")
        }
    }
}
