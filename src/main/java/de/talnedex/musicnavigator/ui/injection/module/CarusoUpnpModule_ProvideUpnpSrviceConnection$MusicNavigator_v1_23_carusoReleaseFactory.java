/*
 * Creates the UpnpServiceConnection type that the UpnpBrowse and UpnpDiscovery factories in this
 * package take as input. It does so by passing a Context from contextProvider to
 * CarusoUpnpModule's provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoRelease, then
 * null-checking what comes back.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.upnp.UpnpServiceConnection;

import javax.inject.Provider;

public final class CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<UpnpServiceConnection> {
  private final CarusoUpnpModule module;

  private final Provider<Context> contextProvider;

  public CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoUpnpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpnpServiceConnection get() {
    // The Context is fetched on each get() call and not held by this class.
    return provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get());
  }

  public static CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoUpnpModule module, Provider<Context> contextProvider) {
    return new CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider);
  }

  public static UpnpServiceConnection provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoRelease(
      CarusoUpnpModule instance, Context context) {
    // A null connection from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
