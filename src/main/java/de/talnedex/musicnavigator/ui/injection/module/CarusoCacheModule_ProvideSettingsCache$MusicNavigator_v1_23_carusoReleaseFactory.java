/*
 * Supplies a DeviceSettingsCache built by CarusoCacheModule from a DevicesDatabase. get() asks the
 * database provider for an instance and hands it to the static method. That method calls the
 * module and turns a null result into a NullPointerException. Nothing is stored between calls, so
 * each get() builds through the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.DevicesDatabase;
import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceSettingsCache> {
    private final CarusoCacheModule module;

    /**
     * Queried once per get() call, so each DeviceSettingsCache request also makes one
     * DevicesDatabase request to this provider.
     */
    private final Provider<DevicesDatabase> databaseProvider;

    public CarusoCacheModule_ProvideSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory(CarusoCacheModule module,
            Provider<DevicesDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DeviceSettingsCache get() {
        return provideSettingsCache$MusicNavigator_v1_23_carusoRelease(module, databaseProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor. The module and provider are kept as
     * given and are not resolved until get().
     */
    public static CarusoCacheModule_ProvideSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoCacheModule module,
            Provider<DevicesDatabase> databaseProvider) {
        return new CarusoCacheModule_ProvideSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory(module, databaseProvider);
    }

    public static DeviceSettingsCache provideSettingsCache$MusicNavigator_v1_23_carusoRelease(CarusoCacheModule instance,
            DevicesDatabase database) {
        // Callers that already hold a DevicesDatabase can use this directly and skip the provider.
        // The non-null check applies on both paths, because get() also routes through here.
        return Preconditions.checkNotNull(instance.provideSettingsCache$MusicNavigator_v1_23_carusoRelease(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
