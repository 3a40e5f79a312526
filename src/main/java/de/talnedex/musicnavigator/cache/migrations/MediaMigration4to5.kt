/*
 * Moves from 4 to 5 without altering any table: it only deletes every row of lists and rows, and
 * logs before and after.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MediaMigration4to5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("migrate: ${database.isOpen}")
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
        }
        Timber.v("migrate: done!")
    }
}
