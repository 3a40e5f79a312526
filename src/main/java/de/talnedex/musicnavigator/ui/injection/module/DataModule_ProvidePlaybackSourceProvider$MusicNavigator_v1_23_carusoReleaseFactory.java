/*
 * Supplies a PlaybackSourceProvider by gathering four dependencies, a SourceRepository, a
 * PlaybackSourceFactory, a LocalPlayer and a MicrocontrollerTunnel, and handing them to the
 * DataModule's provider method. get() resolves them from their providers in that fixed order. The
 * static helper then calls the module and rejects a null result with a NullPointerException.
 * Nothing is cached in the factory, so whether objects are shared between calls depends only on
 * the providers supplied at construction.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider;
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaybackSourceProvider> {
  /**
   * Target of every provider call; the same module instance serves each get().
   */
  private final DataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<PlaybackSourceFactory> playbackSourceFactoryProvider;

  private final Provider<LocalPlayer> localPlayerProvider;

  private final Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider;

  /**
   * All five arguments are stored as given; the constructor neither calls the providers nor checks
   * them.
   */
  public DataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<SourceRepository> sourceRepositoryProvider,
      Provider<PlaybackSourceFactory> playbackSourceFactoryProvider,
      Provider<LocalPlayer> localPlayerProvider,
      Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider) {
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.playbackSourceFactoryProvider = playbackSourceFactoryProvider;
    this.localPlayerProvider = localPlayerProvider;
    this.microcontrollerTunnelProvider = microcontrollerTunnelProvider;
  }

  @Override
  public PlaybackSourceProvider get() {
    // All four provider get() calls happen before the module method runs, so any failure while
    // resolving a dependency surfaces before the module is asked for anything.
    return providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), playbackSourceFactoryProvider.get(), localPlayerProvider.get(), microcontrollerTunnelProvider.get());
  }

  public static DataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<SourceRepository> sourceRepositoryProvider,
      Provider<PlaybackSourceFactory> playbackSourceFactoryProvider,
      Provider<LocalPlayer> localPlayerProvider,
      Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider) {
    return new DataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, playbackSourceFactoryProvider, localPlayerProvider, microcontrollerTunnelProvider);
  }

  /**
   * Follows the same non-null rule as get() and can be called with instances obtained elsewhere.
   */
  public static PlaybackSourceProvider providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, SourceRepository sourceRepository,
      PlaybackSourceFactory playbackSourceFactory, LocalPlayer localPlayer,
      MicrocontrollerTunnel microcontrollerTunnel) {
    return Preconditions.checkNotNull(instance.providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(sourceRepository, playbackSourceFactory, localPlayer, microcontrollerTunnel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
