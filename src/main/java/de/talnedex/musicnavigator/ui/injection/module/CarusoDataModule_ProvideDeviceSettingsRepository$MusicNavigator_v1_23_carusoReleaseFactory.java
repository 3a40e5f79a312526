/*
 * Supplies a DeviceSettingsRepository by fetching a DeviceRepository and a
 * CarusoMicrocontrollerTunnel from their providers and passing them to CarusoDataModule. The
 * providers are queried only in get(). The module's result is checked for null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;

import javax.inject.Provider;

/**
 * Caches nothing, so every get() call makes a fresh module call.
 */
public final class CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceSettingsRepository> {
    private final CarusoDataModule module;

    /**
     * DeviceRepository is the type built by the provideDeviceRepository factory in this package.
     */
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

    public CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
        this.module = module;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.tunnelProvider = tunnelProvider;
    }

    @Override
    public DeviceSettingsRepository get() {
        // The device repository is resolved before the tunnel, following left-to-right argument
        // evaluation.
        return
                provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(
                        module, deviceRepositoryProvider.get(), tunnelProvider.get());
    }

    public static CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
        return new CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
                module, deviceRepositoryProvider, tunnelProvider);
    }

    /**
     * Takes the device repository first and the tunnel second, the reverse of the
     * CarusoSettingsRepository factory, matching this module method's own parameter order.
     */
    public static DeviceSettingsRepository provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            DeviceRepository deviceRepository,
            CarusoMicrocontrollerTunnel tunnel) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(
                        deviceRepository, tunnel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
