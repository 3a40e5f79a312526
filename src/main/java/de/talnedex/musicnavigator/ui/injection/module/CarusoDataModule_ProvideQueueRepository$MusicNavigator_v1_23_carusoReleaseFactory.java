/*
 * Supplies a QueueRepository by taking an AirableResourceManager and a StringTranslation from
 * providers and letting CarusoDataModule build the result. The factory holds only the module and
 * the two providers, all fixed at construction; get() resolves the providers on each call and
 * keeps nothing between calls.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<QueueRepository> {
  private final CarusoDataModule module;

  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  private final Provider<StringTranslation> translationProvider;

  public CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<StringTranslation> translationProvider) {
    this.module = module;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public QueueRepository get() {
    // Both providers are queried on every call, in argument order (resource manager first, then
    // translation), before the module runs.
    return provideQueueRepository$MusicNavigator_v1_23_carusoRelease(module, airableResourceManagerProvider.get(), translationProvider.get());
  }

  public static CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<StringTranslation> translationProvider) {
    return new CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, airableResourceManagerProvider, translationProvider);
  }

  public static QueueRepository provideQueueRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, AirableResourceManager airableResourceManager,
      StringTranslation translation) {
    // The static entry takes already resolved objects, so it can be used without providers; it
    // still rejects a null result from the module with a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(instance.provideQueueRepository$MusicNavigator_v1_23_carusoRelease(airableResourceManager, translation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
