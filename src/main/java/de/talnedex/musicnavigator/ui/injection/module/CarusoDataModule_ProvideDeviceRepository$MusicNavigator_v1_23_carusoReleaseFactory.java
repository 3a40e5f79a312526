/*
 * Produces a DeviceRepository from two tunnels (a MicrocontrollerTunnel and an LS9Tunnel), a
 * DeviceRestApi, a DeviceCache and an AppSettingsRepository, passing them to CarusoDataModule's
 * provideDeviceRepository method. The providers are only stored when the factory is built and are
 * queried inside get(). The module's result is checked for null before it is returned. Several
 * other factories in this package, for device browsing and the two settings repositories, take a
 * DeviceRepository as input.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceCache;
import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.data.repository.LS9Tunnel;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * Holds no built repository, so each get() call queries all five providers and calls the module
 * anew.
 */
public final class CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRepository> {
    private final CarusoDataModule module;

    private final Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider;

    /**
     * Second tunnel dependency, distinct in type from the microcontroller tunnel above.
     */
    private final Provider<LS9Tunnel> ls9TunnelProvider;

    private final Provider<DeviceRestApi> deviceRestApiProvider;

    /**
     * Cache dependency handed to the module along with the REST API.
     */
    private final Provider<DeviceCache> deviceCacheProvider;

    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
            Provider<LS9Tunnel> ls9TunnelProvider,
            Provider<DeviceRestApi> deviceRestApiProvider,
            Provider<DeviceCache> deviceCacheProvider,
            Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        this.module = module;
        this.microcontrollerTunnelProvider = microcontrollerTunnelProvider;
        this.ls9TunnelProvider = ls9TunnelProvider;
        this.deviceRestApiProvider = deviceRestApiProvider;
        this.deviceCacheProvider = deviceCacheProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    @Override
    public DeviceRepository get() {
        // Left-to-right evaluation resolves the microcontroller tunnel first and the app settings
        // repository last; an exception in any provider prevents the module call.
        return
                provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(
                        module, microcontrollerTunnelProvider.get(), ls9TunnelProvider.get(), deviceRestApiProvider.get(), deviceCacheProvider.get(), appSettingsRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same argument order.
     */
    public static CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
            Provider<LS9Tunnel> ls9TunnelProvider,
            Provider<DeviceRestApi> deviceRestApiProvider,
            Provider<DeviceCache> deviceCacheProvider,
            Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
        return new CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
                module, microcontrollerTunnelProvider, ls9TunnelProvider, deviceRestApiProvider, deviceCacheProvider, appSettingsRepositoryProvider);
    }

    /**
     * Lets callers with ready instances bypass the providers; they are forwarded in the module
     * method's parameter order.
     */
    public static DeviceRepository provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            MicrocontrollerTunnel microcontrollerTunnel,
            LS9Tunnel ls9Tunnel,
            DeviceRestApi deviceRestApi,
            DeviceCache deviceCache,
            AppSettingsRepository appSettingsRepository) {
        // A null from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(
                        microcontrollerTunnel, ls9Tunnel, deviceRestApi, deviceCache, appSettingsRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
