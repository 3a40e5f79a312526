/*
 * Supplies a CarusoSettingsRepository by fetching a CarusoMicrocontrollerTunnel and a
 * DeviceRepository from their providers and passing both to CarusoDataModule. Construction only
 * stores the providers; the lookups and the module call happen in get(), and the module's result
 * is checked for null before it is returned.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * Keeps no built repository, so every get() makes a fresh module call.
 */
public final class CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<CarusoSettingsRepository> {
    private final CarusoDataModule module;

    private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

    /**
     * DeviceRepository is the type built by the provideDeviceRepository factory in this package.
     */
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
            Provider<DeviceRepository> deviceRepositoryProvider) {
        this.module = module;
        this.tunnelProvider = tunnelProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public CarusoSettingsRepository get() {
        // The tunnel is fetched before the device repository, since Java evaluates arguments left
        // to right.
        return
                provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoRelease(
                        module, tunnelProvider.get(), deviceRepositoryProvider.get());
    }

    public static CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
            Provider<DeviceRepository> deviceRepositoryProvider) {
        return new CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
                module, tunnelProvider, deviceRepositoryProvider);
    }

    /**
     * Takes the tunnel first and the device repository second, the reverse of the
     * DeviceSettingsRepository factory, so the order must follow this module method's own
     * signature.
     */
    public static CarusoSettingsRepository provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            CarusoMicrocontrollerTunnel tunnel,
            DeviceRepository deviceRepository) {
        // A null result from the module throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoRelease(
                        tunnel, deviceRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
