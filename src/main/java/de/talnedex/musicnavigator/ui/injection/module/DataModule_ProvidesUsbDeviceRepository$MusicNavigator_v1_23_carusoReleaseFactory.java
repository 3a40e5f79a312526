/*
 * Builds a RestSourceRepository by resolving a DeviceRestApi from its provider and passing it to
 * DataModule's providesUsbDeviceRepository$MusicNavigator_v1_23_carusoRelease; the static helper
 * turns a null result into a NullPointerException.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.domain.repository.RestSourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvidesUsbDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<RestSourceRepository> {
  private final DataModule module;

  private final Provider<DeviceRestApi> deviceRestApiProvider;

  public DataModule_ProvidesUsbDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<DeviceRestApi> deviceRestApiProvider) {
    this.module = module;
    this.deviceRestApiProvider = deviceRestApiProvider;
  }

  @Override
  public RestSourceRepository get() {
    // The DeviceRestApi is fetched again and the module method runs on every call, so this class
    // reuses no repository between calls.
    return providesUsbDeviceRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRestApiProvider.get());
  }

  public static DataModule_ProvidesUsbDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<DeviceRestApi> deviceRestApiProvider) {
    return new DataModule_ProvidesUsbDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRestApiProvider);
  }

  /**
   * Lets a caller that already holds a DeviceRestApi skip the provider; instance must not be null
   * because its method is invoked.
   */
  public static RestSourceRepository providesUsbDeviceRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, DeviceRestApi deviceRestApi) {
    return Preconditions.checkNotNull(instance.providesUsbDeviceRepository$MusicNavigator_v1_23_carusoRelease(deviceRestApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
