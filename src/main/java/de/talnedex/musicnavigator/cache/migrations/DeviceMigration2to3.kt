/*
 * Moves from 2 to 3 by adding the available column with 1 for existing rows. It then sets
 * USB_MEDIA rows to 0, which can only run after the column exists.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeviceMigration2to3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE sources ADD COLUMN available INTEGER NOT NULL DEFAULT 1")
            //USB MEDIA is not available by default
            execSQL("UPDATE sources SET available = 0 WHERE mediaType = 'USB_MEDIA'")
        }
    }
}
