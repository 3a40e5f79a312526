/*
 * Creates the app's Room databases and its preferences helper, then wraps each in a cache
 * implementation bound to a data-layer interface. Each database is application-scoped and stored
 * in its own named file. Every cache built on a database gets the same instance. DevicesDatabase
 * backs three caches: devices, play sources and device settings. Dagger builds a database provider
 * before any cache that depends on it.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.app.Application
import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.cache.AirableCacheImpl
import de.talnedex.musicnavigator.cache.AppSettingsCacheImpl
import de.talnedex.musicnavigator.cache.BrowseCacheImpl
import de.talnedex.musicnavigator.cache.DeviceCacheImpl
import de.talnedex.musicnavigator.cache.DeviceSettingsCacheImpl
import de.talnedex.musicnavigator.cache.PlaylistCacheImpl
import de.talnedex.musicnavigator.cache.PreferencesHelper
import de.talnedex.musicnavigator.cache.SourceCacheImpl
import de.talnedex.musicnavigator.cache.SupportFilesCacheImpl
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase
import de.talnedex.musicnavigator.cache.db.AppDatabase
import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.db.MediaDatabase
import de.talnedex.musicnavigator.cache.db.PlaylistDatabase
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration1to2
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration2to3
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration3to4
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration4to5
import de.talnedex.musicnavigator.cache.migrations.MediaMigration1to2
import de.talnedex.musicnavigator.cache.migrations.MediaMigration2to3
import de.talnedex.musicnavigator.cache.migrations.MediaMigration3to4
import de.talnedex.musicnavigator.cache.migrations.MediaMigration4to5
import de.talnedex.musicnavigator.cache.migrations.MediaMigration5to6
import de.talnedex.musicnavigator.cache.migrations.MediaMigration6to7
import de.talnedex.musicnavigator.cache.migrations.MediaMigration7to8
import de.talnedex.musicnavigator.cache.migrations.PlaylistMigration1to2
import de.talnedex.musicnavigator.cache.migrations.PlaylistMigration2to3
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.data.repository.AppSettingsCache
import de.talnedex.musicnavigator.data.repository.BrowseCache
import de.talnedex.musicnavigator.data.repository.DeviceCache
import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache
import de.talnedex.musicnavigator.data.repository.PlaylistCache
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.data.repository.SupportFilesCache
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

@Module
class CacheModule {

    @PerApplication
    @Provides
    internal fun providePreferencesHelper(context: Context): PreferencesHelper {
        // The Context comes from ApplicationModule, so the preferences helper is tied to the
        // application context.
        return PreferencesHelper(context)
    }

    @PerApplication
    @Provides
    internal fun provideDevicesDatabase(application: Application): DevicesDatabase {
        // Room chains the registered migrations from the version stored on disk up to the database
        // class's version. If a needed step is missing and no fallback is set, opening the
        // database throws instead of wiping it. The file name "devices.db" identifies the stored
        // data, so changing it starts from an empty database.
        return Room.databaseBuilder(
            application.applicationContext, DevicesDatabase::class.java,
            "devices.db"
        ).addMigrations(DeviceMigration1to2())
            .addMigrations(DeviceMigration2to3())
            .addMigrations(DeviceMigration3to4())
            .addMigrations(DeviceMigration4to5())
            .build()
    }

    @PerApplication
    @Provides
    internal fun provideDeviceSourceCache(database: DevicesDatabase): DeviceCache {
        // This cache and the two providers below it share the single DevicesDatabase instance, so
        // they all read and write the same tables.
        return DeviceCacheImpl(database)
    }

    @PerApplication
    @Provides
    internal fun providePlaySourceCache(database: DevicesDatabase): SourceCache {
        return SourceCacheImpl(database)
    }

    @PerApplication
    @Provides
    internal fun provideMediaDatabase(application: Application): MediaDatabase {
        // Seven steps are registered here. A file at an older version runs every step in sequence,
        // for example 4to5, then 5to6, 6to7 and 7to8. Because there is no destructive fallback,
        // any gap in the chain makes opening the database fail.
        return Room.databaseBuilder(
            application.applicationContext, MediaDatabase::class.java,
            "media.db"
        ).addMigrations(MediaMigration1to2())
            .addMigrations(MediaMigration2to3())
            .addMigrations(MediaMigration3to4())
            .addMigrations(MediaMigration4to5())
            .addMigrations(MediaMigration5to6())
            .addMigrations(MediaMigration6to7())
            .addMigrations(MediaMigration7to8())
            .build()
    }

    @PerApplication
    @Provides
    internal fun provideBrowseCache(database: MediaDatabase): BrowseCache {
        return BrowseCacheImpl(database)
    }

    @PerApplication
    @Provides
    internal fun providePlaylistDatabase(application: Application): PlaylistDatabase {
        // Playlist data has only two migration steps and likewise no fallback, so stored playlists
        // are migrated rather than dropped.
        return Room.databaseBuilder(
            application.applicationContext, PlaylistDatabase::class.java,
            "playlist.db"
        ).addMigrations(PlaylistMigration1to2())
            .addMigrations(PlaylistMigration2to3())
            .build()
    }

    @PerApplication
    @Provides
    internal fun providePlaylistCache(database: PlaylistDatabase): PlaylistCache {
        return PlaylistCacheImpl(database)
    }

    @PerApplication
    @Provides
    internal fun provideAirableCacheDatabase(application: Application): AirableCacheDatabase {
        // With fallbackToDestructiveMigration, Room drops and recreates all tables whenever no
        // migration path exists. Any version change to this database therefore discards its cached
        // contents.
        return Room.databaseBuilder(
            application.applicationContext, AirableCacheDatabase::class.java,
            "airable_cache.db"
        ).fallbackToDestructiveMigration()
            .build()
    }

    @PerApplication
    @Provides
    internal fun provideAirableCache(airableCacheDatabase: AirableCacheDatabase): AirableCache {
        return AirableCacheImpl(airableCacheDatabase)
    }

    @PerApplication
    @Provides
    internal fun provideAppSettingsCache(preferences: PreferencesHelper): AppSettingsCache {
        // App settings are backed by the preferences helper instead of a Room database.
        return AppSettingsCacheImpl(preferences)
    }

    @PerApplication
    @Provides
    internal fun provideSettingsCache(database: DevicesDatabase): DeviceSettingsCache {
        return DeviceSettingsCacheImpl(database)
    }

    @PerApplication
    @Provides
    internal fun provideAppDatabase(application: Application): AppDatabase {
        // The name "app_database" has no ".db" suffix and is used as the file name exactly as
        // written. Like the Airable cache, this database is recreated empty when its version
        // changes without a migration.
        return Room.databaseBuilder(
            application.applicationContext, AppDatabase::class.java,
            "app_database"
        ).fallbackToDestructiveMigration()
            .build()
    }

    @PerApplication
    @Provides
    internal fun provideSupportFilesCache(database: AppDatabase): SupportFilesCache {
        // The support-files cache is the only cache built on AppDatabase.
        return SupportFilesCacheImpl(database)
    }
}
