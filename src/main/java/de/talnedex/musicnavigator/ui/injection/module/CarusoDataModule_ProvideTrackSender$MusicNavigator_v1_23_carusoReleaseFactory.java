/*
 * Supplies a TrackInfoSender that CarusoDataModule builds from a CarusoSourceRepositoryImpl, a
 * CarusoMicrocontrollerTunnel and an AirableResourceManager. get() resolves the three providers
 * and forwards them to the static provide method, which calls the module and rejects a null
 * result. The static method can also be called directly with ready objects.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<TrackInfoSender> {
  private final CarusoDataModule module;

  /**
   * Typed to the concrete CarusoSourceRepositoryImpl class rather than the SourceRepository
   * interface, so whoever builds this factory must supply a provider of that class.
   */
  private final Provider<CarusoSourceRepositoryImpl> sourceRepositoryProvider;

  private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  public CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module,
      Provider<CarusoSourceRepositoryImpl> sourceRepositoryProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<AirableResourceManager> airableResourceManagerProvider) {
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
  }

  @Override
  public TrackInfoSender get() {
    // Providers are resolved left to right (source repository, tunnel, then resource manager) on
    // every call; nothing is cached between calls.
    return provideTrackSender$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), tunnelProvider.get(), airableResourceManagerProvider.get());
  }

  public static CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<CarusoSourceRepositoryImpl> sourceRepositoryProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<AirableResourceManager> airableResourceManagerProvider) {
    return new CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, tunnelProvider, airableResourceManagerProvider);
  }

  public static TrackInfoSender provideTrackSender$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, CarusoSourceRepositoryImpl sourceRepository,
      CarusoMicrocontrollerTunnel tunnel, AirableResourceManager airableResourceManager) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // TrackInfoSender is never handed out as null.
    return Preconditions.checkNotNull(instance.provideTrackSender$MusicNavigator_v1_23_carusoRelease(sourceRepository, tunnel, airableResourceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
