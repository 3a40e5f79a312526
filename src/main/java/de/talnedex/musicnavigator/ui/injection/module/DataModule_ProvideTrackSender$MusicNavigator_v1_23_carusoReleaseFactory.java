/*
 * Creates a TrackInfoSender for Dagger. get() takes a SourceRepository, a MicrocontrollerTunnel
 * and an AirableResourceManager from the stored providers, in that order, and forwards them with
 * DataModule to the static helper. The helper calls the module method and throws when that method
 * returns null. The factory caches nothing, so every get() asks each provider and the module
 * again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<TrackInfoSender> {
  private final DataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  /**
   * Supplies the MicrocontrollerTunnel; the field name is shorter than the type name but holds the
   * same provider passed to the constructor.
   */
  private final Provider<MicrocontrollerTunnel> tunnelProvider;

  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  public DataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<AirableResourceManager> airableResourceManagerProvider) {
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
  }

  @Override
  public TrackInfoSender get() {
    // A provider that throws stops the evaluation here, so the providers to its right and the
    // module method are not reached.
    return provideTrackSender$MusicNavigator_v1_23_carusoRelease(
        module,
        sourceRepositoryProvider.get(),
        tunnelProvider.get(),
        airableResourceManagerProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly and adds no checks.
   */
  public static DataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<AirableResourceManager> airableResourceManagerProvider) {
    return new DataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory(
        module, sourceRepositoryProvider, tunnelProvider, airableResourceManagerProvider);
  }

  /**
   * Usable with dependencies already in hand. Because the three argument types differ, a
   * reordering fails to compile. If the module method returns null, Preconditions.checkNotNull
   * throws a NullPointerException with the message below instead of returning it.
   */
  public static TrackInfoSender provideTrackSender$MusicNavigator_v1_23_carusoRelease(
      DataModule instance,
      SourceRepository sourceRepository,
      MicrocontrollerTunnel tunnel,
      AirableResourceManager airableResourceManager) {
    return Preconditions.checkNotNull(
        instance.provideTrackSender$MusicNavigator_v1_23_carusoRelease(
            sourceRepository, tunnel, airableResourceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
