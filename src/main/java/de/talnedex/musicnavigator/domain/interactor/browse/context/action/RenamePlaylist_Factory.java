/*
 * Supplies RenamePlaylist objects to Dagger from three Providers: string translation, the
 * enter-name message and the playlist repository. They are stored at construction and resolved
 * together in get(), which passes them to newInstance in that fixed order.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class RenamePlaylist_Factory implements Factory<RenamePlaylist> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<GetEnterNameMessage> messageProvider;

  private final Provider<PlaylistRepository> repositoryProvider;

  public RenamePlaylist_Factory(Provider<StringTranslation> translationProvider,
      Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    this.translationProvider = translationProvider;
    this.messageProvider = messageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RenamePlaylist get() {
    // Builds a new RenamePlaylist on each call. The Providers decide whether the translation,
    // message and repository behind it are shared.
    return newInstance(translationProvider.get(), messageProvider.get(), repositoryProvider.get());
  }

  public static RenamePlaylist_Factory create(Provider<StringTranslation> translationProvider,
      Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    return new RenamePlaylist_Factory(translationProvider, messageProvider, repositoryProvider);
  }

  /**
   * The parameter order matches the RenamePlaylist constructor, so callers passing values directly
   * must keep it: translation, message, repository.
   */
  public static RenamePlaylist newInstance(StringTranslation translation,
      GetEnterNameMessage message, PlaylistRepository repository) {
    return new RenamePlaylist(translation, message, repository);
  }
}
