/*
 * Supplies UpnpBrowse to Dagger through CarusoUpnpModule, which builds it from an
 * UpnpServiceConnection obtained through a Provider. get() resolves that connection first. It then
 * calls the static provideUpnpBrowse$MusicNavigator_v1_23_carusoRelease, which delegates to the
 * module and null-checks the result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.UpnpBrowse;
import de.talnedex.musicnavigator.upnp.UpnpServiceConnection;

import javax.inject.Provider;

public final class CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<UpnpBrowse> {
  private final CarusoUpnpModule module;

  private final Provider<UpnpServiceConnection> serviceConnectionProvider;

  public CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoUpnpModule module, Provider<UpnpServiceConnection> serviceConnectionProvider) {
    this.module = module;
    this.serviceConnectionProvider = serviceConnectionProvider;
  }

  @Override
  public UpnpBrowse get() {
    // The connection is looked up on each get() call rather than stored in this class.
    return provideUpnpBrowse$MusicNavigator_v1_23_carusoRelease(module, serviceConnectionProvider.get());
  }

  public static CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoUpnpModule module, Provider<UpnpServiceConnection> serviceConnectionProvider) {
    return new CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory(module, serviceConnectionProvider);
  }

  public static UpnpBrowse provideUpnpBrowse$MusicNavigator_v1_23_carusoRelease(
      CarusoUpnpModule instance, UpnpServiceConnection serviceConnection) {
    // A null from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpnpBrowse$MusicNavigator_v1_23_carusoRelease(serviceConnection), "Cannot return null from a non-@Nullable @Provides method");
  }
}
