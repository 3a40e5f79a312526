/*
 * Supplies a QueueRepository to the Dagger object graph by handing the work to DataModule. get()
 * takes an AirableResourceManager and a StringTranslation from the stored providers and passes
 * them, with the module, to the static helper. The helper calls the module method and rejects a
 * null result. No result is kept here, so each get() asks both providers and the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<QueueRepository> {
  private final DataModule module;

  /**
   * Read only inside get(), once per call, and before translationProvider, because Java evaluates
   * arguments left to right.
   */
  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  private final Provider<StringTranslation> translationProvider;

  public DataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<StringTranslation> translationProvider) {
    this.module = module;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public QueueRepository get() {
    return provideQueueRepository$MusicNavigator_v1_23_carusoRelease(
        module, airableResourceManagerProvider.get(), translationProvider.get());
  }

  public static DataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory
      create(
          DataModule module,
          Provider<AirableResourceManager> airableResourceManagerProvider,
          Provider<StringTranslation> translationProvider) {
    return new DataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(
        module, airableResourceManagerProvider, translationProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the repository without providers.
   * A null from the module method ends in a NullPointerException with the message below instead of
   * a null return.
   */
  public static QueueRepository provideQueueRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance,
      AirableResourceManager airableResourceManager,
      StringTranslation translation) {
    return Preconditions.checkNotNull(
        instance.provideQueueRepository$MusicNavigator_v1_23_carusoRelease(
            airableResourceManager, translation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
