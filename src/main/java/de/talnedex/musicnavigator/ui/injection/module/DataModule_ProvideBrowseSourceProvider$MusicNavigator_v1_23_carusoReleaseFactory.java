/*
 * Builds the BrowseSourceProvider from five browse sources: UPnP, Airable, playlist, device and
 * main USB. Each source comes from its own provider, and all five go to the DataModule's provide
 * method. The result is one of the inputs that the BrowseRepository factory in this package asks
 * for. The DeviceBrowseSource it takes in is the product of the DeviceBrowseSource factory shown
 * below. As a result, one get call here can cascade through those factories if the providers are
 * wired to them. Construction is lazy: storing the providers resolves nothing.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.MainUsbBrowseSource;
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;

import javax.inject.Provider;

public final class DataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseSourceProvider> {
  private final DataModule module;

  private final Provider<UpnpBrowseSource> upnpBrowseSourceProvider;

  private final Provider<AirableBrowseSource> airableBrowseSourceProvider;

  private final Provider<PlaylistBrowseSource> playlistBrowseSourceProvider;

  private final Provider<DeviceBrowseSource> deviceBrowseSourceProvider;

  /**
   * Typed to MainUsbBrowseSource, and its value fills the usbBrowseSource parameter of the provide
   * method.
   */
  private final Provider<MainUsbBrowseSource> usbBrowseSourceProvider;

  public DataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<UpnpBrowseSource> upnpBrowseSourceProvider,
      Provider<AirableBrowseSource> airableBrowseSourceProvider,
      Provider<PlaylistBrowseSource> playlistBrowseSourceProvider,
      Provider<DeviceBrowseSource> deviceBrowseSourceProvider,
      Provider<MainUsbBrowseSource> usbBrowseSourceProvider) {
    this.module = module;
    this.upnpBrowseSourceProvider = upnpBrowseSourceProvider;
    this.airableBrowseSourceProvider = airableBrowseSourceProvider;
    this.playlistBrowseSourceProvider = playlistBrowseSourceProvider;
    this.deviceBrowseSourceProvider = deviceBrowseSourceProvider;
    this.usbBrowseSourceProvider = usbBrowseSourceProvider;
  }

  @Override
  public BrowseSourceProvider get() {
    return provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(module, upnpBrowseSourceProvider.get(), airableBrowseSourceProvider.get(), playlistBrowseSourceProvider.get(), deviceBrowseSourceProvider.get(), usbBrowseSourceProvider.get());
  }

  /**
   * Only wraps the constructor; the providers stay untouched until get.
   */
  public static DataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<UpnpBrowseSource> upnpBrowseSourceProvider,
      Provider<AirableBrowseSource> airableBrowseSourceProvider,
      Provider<PlaylistBrowseSource> playlistBrowseSourceProvider,
      Provider<DeviceBrowseSource> deviceBrowseSourceProvider,
      Provider<MainUsbBrowseSource> usbBrowseSourceProvider) {
    return new DataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(module, upnpBrowseSourceProvider, airableBrowseSourceProvider, playlistBrowseSourceProvider, deviceBrowseSourceProvider, usbBrowseSourceProvider);
  }

  /**
   * The argument order must match the module method's parameter order. All five parameters have
   * distinct types, so the compiler rejects a swap, but not a wrong module signature's intent. A
   * null result from the module is turned into a NullPointerException with the given message.
   */
  public static BrowseSourceProvider provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, UpnpBrowseSource upnpBrowseSource, AirableBrowseSource airableBrowseSource,
      PlaylistBrowseSource playlistBrowseSource, DeviceBrowseSource deviceBrowseSource,
      MainUsbBrowseSource usbBrowseSource) {
    return Preconditions.checkNotNull(instance.provideBrowseSourceProvider$MusicNavigator_v1_23_carusoRelease(upnpBrowseSource, airableBrowseSource, playlistBrowseSource, deviceBrowseSource, usbBrowseSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
