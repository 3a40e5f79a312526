/*
 * Supplies an AppSettingsRepository built by CarusoDataModule from an AppSettingsCache. get()
 * resolves the cache through its provider and passes it to the static method. That method calls
 * the module and refuses a null result. The factory holds only the module and the provider, so
 * every get() calls both again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.AppSettingsCache;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AppSettingsRepository> {
    private final CarusoDataModule module;

    /**
     * Looked up once for each repository that get() builds; the factory never keeps the cache it
     * receives.
     */
    private final Provider<AppSettingsCache> appSettingsCacheProvider;

    public CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<AppSettingsCache> appSettingsCacheProvider) {
        this.module = module;
        this.appSettingsCacheProvider = appSettingsCacheProvider;
    }

    @Override
    public AppSettingsRepository get() {
        // The cache is resolved before the module runs, so a failure inside the cache provider
        // surfaces here and the module method is skipped.
        return provideAppSettingsRepository$MusicNavigator_v1_23_carusoRelease(module, appSettingsCacheProvider.get());
    }

    public static CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<AppSettingsCache> appSettingsCacheProvider) {
        // Plain constructor wrapper; the provider is stored as given and not called until get().
        return new CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, appSettingsCacheProvider);
    }

    public static AppSettingsRepository provideAppSettingsRepository$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            AppSettingsCache appSettingsCache) {
        // A null from the module raises a NullPointerException with this message. Direct callers
        // of this static method get the same check as get().
        return Preconditions.checkNotNull(instance.provideAppSettingsRepository$MusicNavigator_v1_23_carusoRelease(appSettingsCache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
