/*
 * Supplies RemoveFromFavorites objects to Dagger. Its repository Provider yields a
 * DeviceRepository rather than a PlaylistRepository, and it is paired with a StringTranslation
 * Provider.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class RemoveFromFavorites_Factory implements Factory<RemoveFromFavorites> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  public RemoveFromFavorites_Factory(Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    this.translationProvider = translationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveFromFavorites get() {
    // Both Providers are resolved on each call, so each get() returns a distinct
    // RemoveFromFavorites instance.
    return newInstance(translationProvider.get(), repositoryProvider.get());
  }

  /**
   * Works the same as the constructor: the Providers stay unresolved until get() is called.
   */
  public static RemoveFromFavorites_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    return new RemoveFromFavorites_Factory(translationProvider, repositoryProvider);
  }

  /**
   * Construction path for callers that already hold a translation and a DeviceRepository.
   */
  public static RemoveFromFavorites newInstance(StringTranslation translation,
      DeviceRepository repository) {
    return new RemoveFromFavorites(translation, repository);
  }
}
