/*
 * Supplies DeletePlaylistTrack objects to Dagger from a StringTranslation Provider and a
 * PlaylistRepository Provider, both stored at construction.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DeletePlaylistTrack_Factory implements Factory<DeletePlaylistTrack> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<PlaylistRepository> repositoryProvider;

  public DeletePlaylistTrack_Factory(Provider<StringTranslation> translationProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    this.translationProvider = translationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePlaylistTrack get() {
    // Nothing is cached: every get() resolves both Providers and constructs a new
    // DeletePlaylistTrack. Any sharing of the translation or repository comes from the Providers
    // themselves.
    return newInstance(translationProvider.get(), repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. The Providers are kept as given and are not checked for
   * null here.
   */
  public static DeletePlaylistTrack_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    return new DeletePlaylistTrack_Factory(translationProvider, repositoryProvider);
  }

  public static DeletePlaylistTrack newInstance(StringTranslation translation,
      PlaylistRepository repository) {
    return new DeletePlaylistTrack(translation, repository);
  }
}
