/*
 * Produces a DeviceLogsManager from an Android Context through TunnelModule's
 * provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease. The context is resolved only when
 * get() runs, and the static helper rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;

import javax.inject.Provider;

public final class TunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceLogsManager> {
  private final TunnelModule module;

  private final Provider<Context> contextProvider;

  public TunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory(
      TunnelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLogsManager get() {
    // Each call resolves a Context and goes through the module again. Whether one manager is
    // shared is left to the module method or to scoping outside this class.
    return provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get());
  }

  public static TunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory create(
      TunnelModule module, Provider<Context> contextProvider) {
    return new TunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider);
  }

  public static DeviceLogsManager provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(
      TunnelModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
