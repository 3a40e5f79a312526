/*
 * Supplies a PlaybackSourceFactory that the DataModule builds from a MicrocontrollerTunnel, a
 * DeviceQueueBrowseSource and a LocalPlayer. get() resolves the three providers in that order and
 * forwards them, with the stored module, to the static helper. The helper calls the module and
 * throws NullPointerException if it returned null. The LocalPlayer comes from its own provider, so
 * the player passed in is whatever that provider yields at each get() call; this factory adds no
 * caching.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class DataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaybackSourceFactory> {
  private final DataModule module;

  private final Provider<MicrocontrollerTunnel> tunnelProvider;

  private final Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  /**
   * The provider asked for the LocalPlayer dependency on every get() call.
   */
  private final Provider<LocalPlayer> playerProvider;

  public DataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
      Provider<LocalPlayer> playerProvider) {
    this.module = module;
    this.tunnelProvider = tunnelProvider;
    this.deviceQueueBrowseSourceProvider = deviceQueueBrowseSourceProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public PlaybackSourceFactory get() {
    return providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(module, tunnelProvider.get(), deviceQueueBrowseSourceProvider.get(), playerProvider.get());
  }

  public static DataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider,
      Provider<LocalPlayer> playerProvider) {
    return new DataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory(module, tunnelProvider, deviceQueueBrowseSourceProvider, playerProvider);
  }

  /**
   * Usable without the factory when all three dependencies already exist; the null check matches
   * the one on the get() path.
   */
  public static PlaybackSourceFactory providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, MicrocontrollerTunnel tunnel,
      DeviceQueueBrowseSource deviceQueueBrowseSource, LocalPlayer player) {
    return Preconditions.checkNotNull(instance.providePlaybackSourceFactory$MusicNavigator_v1_23_carusoRelease(tunnel, deviceQueueBrowseSource, player), "Cannot return null from a non-@Nullable @Provides method");
  }
}
