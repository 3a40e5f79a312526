/*
 * Provides a SourceRepository to Dagger by delegating to DataModule. get() obtains a
 * DeviceRepository, a SourceCache, a MicrocontrollerTunnel and a DeviceSettingsRepository from
 * their providers, in that order, and hands them with the module to the static helper. The helper
 * calls the module method and throws if it returns null. The factory keeps no result of its own,
 * so each get() queries all four providers and the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.SourceCache;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<SourceRepository> {
  private final DataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Read on each get() after the device repository provider and before the tunnel provider.
   */
  private final Provider<SourceCache> sourceCacheProvider;

  private final Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider;

  private final Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider;

  /**
   * Stores the module and the four providers without calling any of them, so none of the
   * dependencies is built until get() runs.
   */
  public DataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceCacheProvider = sourceCacheProvider;
    this.microcontrollerTunnelProvider = microcontrollerTunnelProvider;
    this.deviceSettingsRepositoryProvider = deviceSettingsRepositoryProvider;
  }

  @Override
  public SourceRepository get() {
    // If any provider throws, the exception leaves get() unchanged and the module method is not
    // called.
    return provideSourceRepository$MusicNavigator_v1_23_carusoRelease(
        module,
        deviceRepositoryProvider.get(),
        sourceCacheProvider.get(),
        microcontrollerTunnelProvider.get(),
        deviceSettingsRepositoryProvider.get());
  }

  /**
   * A thin wrapper around the constructor with the same parameter order; it neither validates nor
   * caches.
   */
  public static DataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider) {
    return new DataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
        module,
        deviceRepositoryProvider,
        sourceCacheProvider,
        microcontrollerTunnelProvider,
        deviceSettingsRepositoryProvider);
  }

  /**
   * Lets a caller supply the four dependencies directly. Each has a distinct type, so positional
   * mistakes are caught by the compiler. The module method must not return null; if it does,
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below.
   */
  public static SourceRepository provideSourceRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance,
      DeviceRepository deviceRepository,
      SourceCache sourceCache,
      MicrocontrollerTunnel microcontrollerTunnel,
      DeviceSettingsRepository deviceSettingsRepository) {
    return Preconditions.checkNotNull(
        instance.provideSourceRepository$MusicNavigator_v1_23_carusoRelease(
            deviceRepository, sourceCache, microcontrollerTunnel, deviceSettingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
