/*
 * Supplies DeletePlaylist objects to Dagger. It takes the same two Providers as the track-deletion
 * factory but builds a DeletePlaylist from them.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DeletePlaylist_Factory implements Factory<DeletePlaylist> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<PlaylistRepository> repositoryProvider;

  public DeletePlaylist_Factory(Provider<StringTranslation> translationProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    this.translationProvider = translationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePlaylist get() {
    // Resolves the translation, then the repository, on each call and returns a newly constructed
    // DeletePlaylist.
    return newInstance(translationProvider.get(), repositoryProvider.get());
  }

  public static DeletePlaylist_Factory create(Provider<StringTranslation> translationProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    return new DeletePlaylist_Factory(translationProvider, repositoryProvider);
  }

  /**
   * Builds a DeletePlaylist straight from the two values. get() also goes through here, so both
   * paths share one construction site.
   */
  public static DeletePlaylist newInstance(StringTranslation translation,
      PlaylistRepository repository) {
    return new DeletePlaylist(translation, repository);
  }
}
