/*
 * Moves from 5 to 6 by clearing lists and rows, then adding a nullable updateId integer column to
 * lists. The start and the end are logged at verbose level.
 */
package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MediaMigration5to6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.v("migrate: ${database.isOpen}")
        database.run {
            execSQL("DELETE FROM lists")
            execSQL("DELETE FROM rows")
            execSQL("ALTER TABLE lists ADD COLUMN updateId INTEGER")
        }
        Timber.v("migrate: done!")
    }
}
