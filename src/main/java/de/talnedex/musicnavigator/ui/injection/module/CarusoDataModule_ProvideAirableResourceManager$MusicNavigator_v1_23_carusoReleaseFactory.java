/*
 * Supplies an AirableResourceManager built by CarusoDataModule from five dependencies: an Airable,
 * an AirableAuthenticator, a DeviceRepository, a StringTranslation and a LocaleManager. The
 * factory stores the module and the five providers. Each get() resolves the five providers in
 * argument order and passes the instances to the static method. That method calls the module's
 * provides method and throws when the result is null. No result is cached here, so each get() call
 * builds through the module once more.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.Airable;
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableResourceManager> {
    private final CarusoDataModule module;

    /**
     * Stored unresolved; it is first queried inside get(), and again on every later get() call.
     */
    private final Provider<Airable> airableProvider;

    /**
     * Every get() call also runs this provider, so the authenticator's own dependencies, such as a
     * tunnel provider, are resolved too.
     */
    private final Provider<AirableAuthenticator> authenticatorProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<StringTranslation> translationProvider;

    private final Provider<LocaleManager> localeManagerProvider;

    public CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<Airable> airableProvider,
            Provider<AirableAuthenticator> authenticatorProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<StringTranslation> translationProvider,
            Provider<LocaleManager> localeManagerProvider) {
        this.module = module;
        this.airableProvider = airableProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.translationProvider = translationProvider;
        this.localeManagerProvider = localeManagerProvider;
    }

    @Override
    public AirableResourceManager get() {
        // The providers are resolved left to right: airable, authenticator, device repository,
        // translation, locale manager. An exception from any one stops the rest, and the module is
        // not called.
        return provideAirableResourceManager$MusicNavigator_v1_23_carusoRelease(module, airableProvider.get(), authenticatorProvider.get(), deviceRepositoryProvider.get(), translationProvider.get(), localeManagerProvider.get());
    }

    public static CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<Airable> airableProvider,
            Provider<AirableAuthenticator> authenticatorProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<StringTranslation> translationProvider,
            Provider<LocaleManager> localeManagerProvider) {
        // Wraps the constructor without resolving anything. Keep the parameter order identical to
        // the constructor's, since the five providers have different types only by their generic
        // arguments.
        return new CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory(module, airableProvider, authenticatorProvider, deviceRepositoryProvider, translationProvider, localeManagerProvider);
    }

    public static AirableResourceManager provideAirableResourceManager$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            Airable airable, AirableAuthenticator authenticator,
            DeviceRepository deviceRepository, StringTranslation translation,
            LocaleManager localeManager) {
        // The module's non-@Nullable contract is enforced here: a null return becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAirableResourceManager$MusicNavigator_v1_23_carusoRelease(airable, authenticator, deviceRepository, translation, localeManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
