/*
 * Supplies an AirableAuthenticator built by CarusoDataModule from a CarusoMicrocontrollerTunnel.
 * get() resolves the tunnel from its provider, then the static method calls the module's provides
 * method and rejects null. No instance is kept in the factory, so repeated get() calls reach the
 * module each time.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.AirableAuthenticator;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableAuthenticator> {
    private final CarusoDataModule module;

    /**
     * Resolved lazily inside get(), not at construction, so the tunnel is built only when an
     * authenticator is requested.
     */
    private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

    public CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
        this.module = module;
        this.tunnelProvider = tunnelProvider;
    }

    @Override
    public AirableAuthenticator get() {
        // Order of work: the tunnel provider runs first, then the module. If the tunnel provider
        // throws, the module method is never called.
        return provideAirableAuthenticator$MusicNavigator_v1_23_carusoRelease(module, tunnelProvider.get());
    }

    public static CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
        return new CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory(module, tunnelProvider);
    }

    public static AirableAuthenticator provideAirableAuthenticator$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            CarusoMicrocontrollerTunnel tunnel) {
        // A null from the module becomes a NullPointerException carrying this message, so a
        // failure shows up at injection time instead of as a later null dereference.
        return Preconditions.checkNotNull(instance.provideAirableAuthenticator$MusicNavigator_v1_23_carusoRelease(tunnel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
