/*
 * Builds the PlaybackSourceFactory from five dependencies: a CarusoMicrocontrollerTunnel, a
 * DeviceQueueBrowseSource, a LocalPlayer, a DeviceRepository and a SourceRepository. Each arrives
 * through its own provider, stored at construction and untouched until get runs. get then resolves
 * all five and the module's provide method combines them. The module's PlaybackSourceProvider
 * method takes the resulting factory as an input, so this binding feeds the playback chain that
 * the PlayRepository method also draws on.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaybackSourceFactory> {
  private final CarusoDataModule module;

  /**
   * This binding asks for the tunnel as CarusoMicrocontrollerTunnel. The PlaybackSourceProvider
   * factory requests MicrocontrollerTunnel instead, so the graph resolves the two types as
   * separate keys.
   */
  private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

  private final Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  private final Provider<LocalPlayer> playerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  public CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
      Provider<LocalPlayer> playerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    this.module = module;
    this.tunnelProvider = tunnelProvider;
    this.deviceQueueBrowseSourceProvider = deviceQueueBrowseSourceProvider;
    this.playerProvider = playerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
  }

  @Override
  public PlaybackSourceFactory get() {
    // All five providers are invoked left to right before the module runs, and a failure building
    // one stops the later ones from being requested. A new call to the module happens on every
    // get.
    return providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(module, tunnelProvider.get(), deviceQueueBrowseSourceProvider.get(), playerProvider.get(), deviceRepositoryProvider.get(), sourceRepositoryProvider.get());
  }

  public static CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
      Provider<LocalPlayer> playerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory(module, tunnelProvider, deviceQueueBrowseSourceProvider, playerProvider, deviceRepositoryProvider, sourceRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold all five instances. It passes them to the module in
   * the same order as the module method's parameters.
   */
  public static PlaybackSourceFactory providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, CarusoMicrocontrollerTunnel tunnel,
      DeviceQueueBrowseSource deviceQueueBrowseSource, LocalPlayer player,
      DeviceRepository deviceRepository, SourceRepository sourceRepository) {
    // A null from the module becomes a NullPointerException with this message, so a missing
    // factory fails here rather than later during playback.
    return Preconditions.checkNotNull(instance.providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(tunnel, deviceQueueBrowseSource, player, deviceRepository, sourceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
