/*
 * Moves from 6 to 7 without a schema change: it only deletes all rows from lists and rows, with
 * verbose logs around the work.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MediaMigration6to7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("migrate: ${database.isOpen}")
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
        }
        Timber.v("migrate: done!")
    }
}
