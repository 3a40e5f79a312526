package de.talnedex.musicnavigator.cache.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CarusoDeviceMigration4to5 : Migration(4, 5) {
    /**
     * Kept so Room has a migration for the 4 to 5 step.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // no schema changes needed for this version step
    }
}
