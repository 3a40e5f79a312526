/*
 * Builds a DiscoveryRepository for the injection graph by pulling a UpnpDiscovery and a
 * WifiConnectionManager from their providers and passing both to the module's provide method. The
 * constructor and create only store the providers, so nothing is resolved until get runs. This
 * factory caches no instance, so every get call resolves both dependencies again and calls the
 * module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.UpnpDiscovery;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DiscoveryRepository> {
  private final CarusoDataModule module;

  private final Provider<UpnpDiscovery> discoveryProvider;

  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  public CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<UpnpDiscovery> discoveryProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    this.module = module;
    this.discoveryProvider = discoveryProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
  }

  @Override
  public DiscoveryRepository get() {
    // Java evaluates the arguments left to right, so UpnpDiscovery is resolved first. A failure
    // while building it surfaces before WifiConnectionManager is ever requested.
    return provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(module, discoveryProvider.get(), wifiConnectionManagerProvider.get());
  }

  public static CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<UpnpDiscovery> discoveryProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    return new CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, discoveryProvider, wifiConnectionManagerProvider);
  }

  public static DiscoveryRepository provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, UpnpDiscovery discovery,
      WifiConnectionManager wifiConnectionManager) {
    // Callers that already hold both dependencies can use this static path directly. A null from
    // the module throws NullPointerException with this message, so null never reaches the graph.
    return Preconditions.checkNotNull(instance.provideDiscoveryRepository$MusicNavigator_v1_23_carusoRelease(discovery, wifiConnectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
