/*
 * Supplies a PlaybackSourceProvider that the module builds from a SourceRepository, a
 * PlaybackSourceFactory, a LocalPlayer and a MicrocontrollerTunnel. The PlaybackSourceFactory
 * input is itself produced by the module's own PlaybackSourceFactory method, which has its own
 * factory in this package. In turn, the module's PlayRepository method takes the resulting
 * provider. As in the other factories, construction only stores providers, and each get resolves
 * every input and calls the module again.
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

public final class CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaybackSourceProvider> {
  private final CarusoDataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<PlaybackSourceFactory> playbackSourceFactoryProvider;

  private final Provider<LocalPlayer> localPlayerProvider;

  /**
   * This is typed as MicrocontrollerTunnel, not the CarusoMicrocontrollerTunnel that the
   * PlaybackSourceFactory binding requests. Changing either type changes which binding the graph
   * looks up.
   */
  private final Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider;

  public CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<SourceRepository> sourceRepositoryProvider,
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
    // Inputs are resolved left to right, so the source repository comes first and the tunnel last.
    // Resolving the PlaybackSourceFactory here runs that factory's own five-dependency resolution
    // too.
    return providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), playbackSourceFactoryProvider.get(), localPlayerProvider.get(), microcontrollerTunnelProvider.get());
  }

  public static CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<SourceRepository> sourceRepositoryProvider,
      Provider<PlaybackSourceFactory> playbackSourceFactoryProvider,
      Provider<LocalPlayer> localPlayerProvider,
      Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider) {
    return new CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, playbackSourceFactoryProvider, localPlayerProvider, microcontrollerTunnelProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies, taken in the module method's
   * parameter order.
   */
  public static PlaybackSourceProvider providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, SourceRepository sourceRepository,
      PlaybackSourceFactory playbackSourceFactory, LocalPlayer localPlayer,
      MicrocontrollerTunnel microcontrollerTunnel) {
    // A null result throws NullPointerException with this message instead of propagating.
    return Preconditions.checkNotNull(instance.providePlaybackSourceProvider$MusicNavigator_v1_23_carusoRelease(sourceRepository, playbackSourceFactory, localPlayer, microcontrollerTunnel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
