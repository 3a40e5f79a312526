/*
 * Supplies UpnpRescan objects to Dagger by pairing a StringTranslation Provider with a
 * DiscoveryRepository Provider. Both are stored at construction and only read in get().
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class UpnpRescan_Factory implements Factory<UpnpRescan> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<DiscoveryRepository> repositoryProvider;

  public UpnpRescan_Factory(Provider<StringTranslation> translationProvider,
      Provider<DiscoveryRepository> repositoryProvider) {
    this.translationProvider = translationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpnpRescan get() {
    // Each call resolves the translation, then the repository, and constructs a new UpnpRescan
    // from them.
    return newInstance(translationProvider.get(), repositoryProvider.get());
  }

  public static UpnpRescan_Factory create(Provider<StringTranslation> translationProvider,
      Provider<DiscoveryRepository> repositoryProvider) {
    return new UpnpRescan_Factory(translationProvider, repositoryProvider);
  }

  /**
   * Direct construction path that takes an already-resolved translation and DiscoveryRepository.
   * get() also calls it.
   */
  public static UpnpRescan newInstance(StringTranslation translation,
      DiscoveryRepository repository) {
    return new UpnpRescan(translation, repository);
  }
}
