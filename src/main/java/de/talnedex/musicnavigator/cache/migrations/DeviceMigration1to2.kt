/*
 * Moves the schema from 1 to 2 by adding a nullable customIcon text column to sources; existing
 * rows hold null.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeviceMigration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE sources ADD COLUMN customIcon TEXT")
        }
    }
}
