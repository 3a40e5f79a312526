/*
 * Supplies a DeviceLogsManager that CarusoTunnelModule builds from an Android Context. Each get()
 * obtains the Context from its Provider and passes it through the static helper. The helper calls
 * the module and throws a NullPointerException if the module returns null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceLogsManager> {
  private final CarusoTunnelModule module;

  private final Provider<Context> contextProvider;

  public CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLogsManager get() {
    // The Context is resolved at call time, not at construction, so the factory can exist before a
    // Context is available.
    return provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get());
  }

  public static CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<Context> contextProvider) {
    return new CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context.
   */
  public static DeviceLogsManager provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceLogsManager$MusicNavigator_v1_23_carusoRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
