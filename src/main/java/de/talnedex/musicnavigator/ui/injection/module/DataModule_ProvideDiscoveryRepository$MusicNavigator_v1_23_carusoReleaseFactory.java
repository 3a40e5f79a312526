/*
 * Builds the DiscoveryRepository from a UpnpDiscovery and a WifiConnectionManager, each taken from
 * its provider when get runs. Both are passed to the DataModule's provide method. Like the other
 * factories here, it holds no built instance between calls.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.UpnpDiscovery;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;

import javax.inject.Provider;

public final class DataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DiscoveryRepository> {
  private final DataModule module;

  private final Provider<UpnpDiscovery> discoveryProvider;

  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  public DataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<UpnpDiscovery> discoveryProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    this.module = module;
    this.discoveryProvider = discoveryProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
  }

  @Override
  public DiscoveryRepository get() {
    return provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(module, discoveryProvider.get(), wifiConnectionManagerProvider.get());
  }

  /**
   * Same as the constructor; the providers are not resolved here.
   */
  public static DataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<UpnpDiscovery> discoveryProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    return new DataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, discoveryProvider, wifiConnectionManagerProvider);
  }

  /**
   * A null return from the module makes checkNotNull throw a NullPointerException with the message
   * below.
   */
  public static DiscoveryRepository provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, UpnpDiscovery upnpDiscovery,
      WifiConnectionManager wifiConnectionManager) {
    return Preconditions.checkNotNull(instance.provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(upnpDiscovery, wifiConnectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
