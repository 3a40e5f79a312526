/*
 * Assembles a BrowseSourceProvider from five browse sources (UPnP, Airable, playlist, device and
 * Caruso USB), each pulled from its own provider when get() is called, and delegates construction
 * to CarusoDataModule. The constructor and create only store the providers, so building this
 * factory resolves none of the sources. The static provide method calls the module and turns a
 * null result into a NullPointerException. The BrowseRepository factory in this package takes a
 * BrowseSourceProvider, which puts this object upstream of that repository.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource;
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;

import javax.inject.Provider;

/**
 * Works as a Provider of BrowseSourceProvider. It caches nothing, so each get() call fetches all
 * five sources again and makes a new call to the module.
 */
public final class CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseSourceProvider> {
    /**
     * Shared module instance on which the provide method is invoked for every get().
     */
    private final CarusoDataModule module;

    private final Provider<UpnpBrowseSource> upnpBrowseSourceProvider;

    private final Provider<AirableBrowseSource> airableBrowseSourceProvider;

    private final Provider<PlaylistBrowseSource> playlistBrowseSourceProvider;

    /**
     * DeviceBrowseSource is the type built by the provideDeviceBrowseSource factory in this
     * package.
     */
    private final Provider<DeviceBrowseSource> deviceBrowseSourceProvider;

    private final Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider;

    public CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
            CarusoDataModule module,
            Provider<UpnpBrowseSource> upnpBrowseSourceProvider,
            Provider<AirableBrowseSource> airableBrowseSourceProvider,
            Provider<PlaylistBrowseSource> playlistBrowseSourceProvider,
            Provider<DeviceBrowseSource> deviceBrowseSourceProvider,
            Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider) {
        this.module = module;
        this.upnpBrowseSourceProvider = upnpBrowseSourceProvider;
        this.airableBrowseSourceProvider = airableBrowseSourceProvider;
        this.playlistBrowseSourceProvider = playlistBrowseSourceProvider;
        this.deviceBrowseSourceProvider = deviceBrowseSourceProvider;
        this.carusoUsbBrowseSourceProvider = carusoUsbBrowseSourceProvider;
    }

    @Override
    public BrowseSourceProvider get() {
        // Arguments are evaluated left to right: UPnP, Airable, playlist, device, then USB. An
        // exception from any source provider stops the call before the module method runs.
        return
                provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(
                        module, upnpBrowseSourceProvider.get(), airableBrowseSourceProvider.get(), playlistBrowseSourceProvider.get(), deviceBrowseSourceProvider.get(), carusoUsbBrowseSourceProvider.get());
    }

    /**
     * Static shortcut for the constructor; argument order matches the fields.
     */
    public static CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory create(
            CarusoDataModule module,
            Provider<UpnpBrowseSource> upnpBrowseSourceProvider,
            Provider<AirableBrowseSource> airableBrowseSourceProvider,
            Provider<PlaylistBrowseSource> playlistBrowseSourceProvider,
            Provider<DeviceBrowseSource> deviceBrowseSourceProvider,
            Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider) {
        return new CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
                module, upnpBrowseSourceProvider, airableBrowseSourceProvider, playlistBrowseSourceProvider, deviceBrowseSourceProvider, carusoUsbBrowseSourceProvider);
    }

    /**
     * Direct entry point for callers that already hold the five sources; they are passed on in the
     * module method's parameter order.
     */
    public static BrowseSourceProvider provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(
            CarusoDataModule instance,
            UpnpBrowseSource upnpBrowseSource,
            AirableBrowseSource airableBrowseSource,
            PlaylistBrowseSource playlistBrowseSource,
            DeviceBrowseSource deviceBrowseSource,
            CarusoUsbBrowseSource carusoUsbBrowseSource) {
        // A null from the module method becomes a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(
                instance.provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(
                        upnpBrowseSource, airableBrowseSource, playlistBrowseSource, deviceBrowseSource, carusoUsbBrowseSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
