/*
 * Builds a DeviceBrowseSource from five dependencies: a DeviceRepository, a MicrocontrollerTunnel,
 * a SourceRepository, a StringTranslation and a DeviceBrowseContextMenu. Each is pulled from its
 * provider when get() runs and passed with the shared CarusoDataModule to the module's
 * provideDeviceBrowseSource method. Construction resolves nothing. The static provide method
 * rejects a null result from the module. The BrowseSourceProvider factory in this package takes a
 * DeviceBrowseSource, so this object sits upstream of it.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

/**
 * Usable wherever a Provider of DeviceBrowseSource is needed. It keeps no instance, so each get()
 * call resolves all five dependencies and calls the module again.
 */
public final class CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceBrowseSource> {
    private final CarusoDataModule module;

    /**
     * DeviceRepository is the type built by the provideDeviceRepository factory in this package.
     */
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    /**
     * Typed as MicrocontrollerTunnel, not CarusoMicrocontrollerTunnel as in the settings
     * factories; the module method's signature decides which one is bound here.
     */
    private final Provider<MicrocontrollerTunnel> tunnelProvider;

    private final Provider<SourceRepository> sourceRepositoryProvider;

    private final Provider<StringTranslation> translationProvider;

    /**
     * Context menu dependency, passed last to the module method.
     */
    private final Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider;

    public CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<MicrocontrollerTunnel> tunnelProvider,
            Provider<SourceRepository> sourceRepositoryProvider,
            Provider<StringTranslation> translationProvider,
            Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider) {
        this.module = module;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.tunnelProvider = tunnelProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.translationProvider = translationProvider;
        this.deviceBrowseContextMenuProvider = deviceBrowseContextMenuProvider;
    }

    @Override
    public DeviceBrowseSource get() {
        // Arguments are evaluated left to right, so the device repository is resolved first and
        // the context menu last. An exception in any provider stops the module method from
        // running.
        return
                provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(
                        module, deviceRepositoryProvider.get(), tunnelProvider.get(), sourceRepositoryProvider.get(), translationProvider.get(), deviceBrowseContextMenuProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<MicrocontrollerTunnel> tunnelProvider,
            Provider<SourceRepository> sourceRepositoryProvider,
            Provider<StringTranslation> translationProvider,
            Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider) {
        return new CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
                module, deviceRepositoryProvider, tunnelProvider, sourceRepositoryProvider, translationProvider, deviceBrowseContextMenuProvider);
    }

    /**
     * For callers that already hold the dependencies; they are forwarded in the module method's
     * parameter order.
     */
    public static DeviceBrowseSource provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            DeviceRepository deviceRepository,
            MicrocontrollerTunnel tunnel,
            SourceRepository sourceRepository,
            StringTranslation translation,
            DeviceBrowseContextMenu deviceBrowseContextMenu) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead.
        return Preconditions.checkNotNull(
                instance.provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(
                        deviceRepository, tunnel, sourceRepository, translation, deviceBrowseContextMenu),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
