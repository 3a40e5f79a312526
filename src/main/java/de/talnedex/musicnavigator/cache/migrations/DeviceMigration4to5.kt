/*
 * Moves from 4 to 5 without any schema change, only setting browsable to 1 on sources rows whose
 * mediaType is USB_MEDIA.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeviceMigration4to5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            //fix USB MEDIA being non Browsable
            execSQL("UPDATE sources SET browsable = 1 WHERE mediaType = 'USB_MEDIA'")
        }
    }
}
