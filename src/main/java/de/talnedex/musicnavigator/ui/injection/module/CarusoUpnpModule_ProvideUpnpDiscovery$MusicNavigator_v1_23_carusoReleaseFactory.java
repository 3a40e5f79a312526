/*
 * Gives Dagger an UpnpDiscovery made by CarusoUpnpModule from an UpnpServiceConnection. The
 * connection arrives through serviceConnectionProvider, which get() resolves and hands to the
 * static helper. The helper calls the module method and refuses a null result. The flow matches
 * the UpnpBrowse factory except for the method and return type.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.UpnpDiscovery;
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection;

import javax.inject.Provider;

public final class CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<UpnpDiscovery> {
  private final CarusoUpnpModule module;

  private final Provider<UpnpServiceConnection> serviceConnectionProvider;

  public CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoUpnpModule module, Provider<UpnpServiceConnection> serviceConnectionProvider) {
    this.module = module;
    this.serviceConnectionProvider = serviceConnectionProvider;
  }

  @Override
  public UpnpDiscovery get() {
    // Each call asks the provider again, so this class keeps no connection or discovery object of
    // its own.
    return provideUpnpDiscovery$MusicNavigator_v1_23_carusoRelease(module, serviceConnectionProvider.get());
  }

  public static CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoUpnpModule module, Provider<UpnpServiceConnection> serviceConnectionProvider) {
    return new CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory(module, serviceConnectionProvider);
  }

  public static UpnpDiscovery provideUpnpDiscovery$MusicNavigator_v1_23_carusoRelease(
      CarusoUpnpModule instance, UpnpServiceConnection serviceConnection) {
    // checkNotNull throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideUpnpDiscovery$MusicNavigator_v1_23_carusoRelease(serviceConnection), "Cannot return null from a non-@Nullable @Provides method");
  }
}
