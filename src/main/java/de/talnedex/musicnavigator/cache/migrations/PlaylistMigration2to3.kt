/*
 * Moves from 2 to 3 by adding a nullable duration integer column to track; existing tracks keep
 * their data with a null duration.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PlaylistMigration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE track ADD COLUMN duration INTEGER")
        }
    }
}
