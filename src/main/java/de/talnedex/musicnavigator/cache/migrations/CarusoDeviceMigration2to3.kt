/*
 * Moves the schema from 2 to 3 by adding a non-null available column to sources, so existing rows
 * read 1.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CarusoDeviceMigration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE sources ADD COLUMN available INTEGER NOT NULL DEFAULT 1")
        }
    }
}
