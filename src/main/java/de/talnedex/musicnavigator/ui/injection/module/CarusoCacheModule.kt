/*
 * Builds the app's storage layer for the dependency graph: three Room databases that carry
 * versioned migrations, one that is rebuilt on a schema change, and a preferences helper, each
 * wrapped by a repository cache interface. Each cache takes its store through its constructor, so
 * Dagger creates a database before any cache that needs it. DevicesDatabase is shared by the
 * device, source and device settings caches, so all three work on one database file. Every
 * provider is application-scoped, so each database and cache is built once per component and then
 * reused.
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
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase
import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.db.MediaDatabase
import de.talnedex.musicnavigator.cache.db.PlaylistDatabase
import de.talnedex.musicnavigator.cache.migrations.CarusoDeviceMigration2to3
import de.talnedex.musicnavigator.cache.migrations.CarusoDeviceMigration4to5
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration1to2
import de.talnedex.musicnavigator.cache.migrations.DeviceMigration3to4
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
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

@Module
class CarusoCacheModule {

    /**
     * Takes a Context binding, while the database providers below take Application, so the
     * component must supply both.
     */
    @Provides
    @PerApplication
    internal fun providePreferencesHelper(context: Context): PreferencesHelper = PreferencesHelper(context)

    /**
     * Room opens devices.db lazily on first access. If the stored schema version is older than the
     * one DevicesDatabase declares, Room chains the registered migrations by the start and end
     * versions each declares. Without a complete chain, it throws when the database is opened
     * rather than dropping data.
     */
    @Provides
    @PerApplication
    internal fun provideDevicesDatabase(application: Application): DevicesDatabase =
            Room.databaseBuilder(application.applicationContext, DevicesDatabase::class.java, "devices.db")
                    .addMigrations(DeviceMigration1to2())
                    .addMigrations(CarusoDeviceMigration2to3())
                    .addMigrations(DeviceMigration3to4())
                    .addMigrations(CarusoDeviceMigration4to5())
                    .build()

    /**
     * DeviceCache, SourceCache and DeviceSettingsCache all receive this same scoped
     * DevicesDatabase instance.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceSourceCache(database: DevicesDatabase): DeviceCache = DeviceCacheImpl(database)

    @Provides
    @PerApplication
    internal fun providePlaySourceCache(database: DevicesDatabase): SourceCache = SourceCacheImpl(database)

    /**
     * The same rule as for devices.db applies: a new MediaDatabase schema version needs another
     * migration registered here, or opening media.db on an upgraded install throws.
     */
    @Provides
    @PerApplication
    internal fun provideMediaDatabase(application: Application): MediaDatabase =
            Room.databaseBuilder(application.applicationContext, MediaDatabase::class.java, "media.db")
                .addMigrations(MediaMigration1to2())
                .addMigrations(MediaMigration2to3())
                .addMigrations(MediaMigration3to4())
                .addMigrations(MediaMigration4to5())
                .addMigrations(MediaMigration5to6())
                .addMigrations(MediaMigration6to7())
                .addMigrations(MediaMigration7to8())
                .build()

    @Provides
    @PerApplication
    internal fun provideBrowseCache(database: MediaDatabase): BrowseCache = BrowseCacheImpl(database)

    /**
     * Playlists live in their own file, so this version number moves independently of the other
     * databases.
     */
    @Provides
    @PerApplication
    internal fun providePlaylistDatabase(application: Application): PlaylistDatabase =
            Room.databaseBuilder(application.applicationContext, PlaylistDatabase::class.java, "playlist.db")
                    .addMigrations(PlaylistMigration1to2())
                    .addMigrations(PlaylistMigration2to3())
                    .build()

    @Provides
    @PerApplication
    internal fun providePlaylistCache(database: PlaylistDatabase): PlaylistCache = PlaylistCacheImpl(database)

    /**
     * There are no migrations here. fallbackToDestructiveMigration lets Room drop and recreate all
     * tables when the stored version has no migration path, so this file's contents are lost on
     * any schema change.
     */
    @Provides
    @PerApplication
    internal fun provideAirableCacheDatabase(application: Application): AirableCacheDatabase =
        Room.databaseBuilder(application.applicationContext, AirableCacheDatabase::class.java, "airable_cache.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @PerApplication
    internal fun provideAirableCache(airableCacheDatabase: AirableCacheDatabase): AirableCache = AirableCacheImpl(airableCacheDatabase)

    /**
     * App-level settings go through PreferencesHelper rather than a database, unlike device
     * settings, which share DevicesDatabase.
     */
    @Provides
    @PerApplication
    internal fun provideAppSettingsCache(preferences: PreferencesHelper): AppSettingsCache = AppSettingsCacheImpl(preferences)

    @Provides
    @PerApplication
    internal fun provideSettingsCache(database: DevicesDatabase): DeviceSettingsCache = DeviceSettingsCacheImpl(database)
}
