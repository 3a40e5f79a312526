/*
 * Moves from 3 to 4 by adding two non-null text columns to devices. The empty-string defaults are
 * what let NOT NULL columns be added to tables that already hold rows.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeviceMigration3to4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE devices ADD COLUMN modelDescription TEXT NOT NULL DEFAULT ''")
            execSQL("ALTER TABLE devices ADD COLUMN modelNumber TEXT NOT NULL DEFAULT ''")
        }
    }
}
