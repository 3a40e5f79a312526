/*
 * Supplies CreateNewPlaylist objects to Dagger from a GetEnterNameMessage and a
 * PlaylistRepository. Unlike the other action factories here, it takes no StringTranslation.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;

import javax.inject.Provider;

public final class CreateNewPlaylist_Factory implements Factory<CreateNewPlaylist> {
  private final Provider<GetEnterNameMessage> messageProvider;

  private final Provider<PlaylistRepository> repositoryProvider;

  public CreateNewPlaylist_Factory(Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    this.messageProvider = messageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateNewPlaylist get() {
    // The message Provider is resolved first, then the repository, and both go straight into a new
    // CreateNewPlaylist on each call.
    return newInstance(messageProvider.get(), repositoryProvider.get());
  }

  public static CreateNewPlaylist_Factory create(Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider) {
    return new CreateNewPlaylist_Factory(messageProvider, repositoryProvider);
  }

  /**
   * Constructs the object directly, with no Providers, for use when both dependencies are already
   * at hand.
   */
  public static CreateNewPlaylist newInstance(GetEnterNameMessage message,
      PlaylistRepository repository) {
    return new CreateNewPlaylist(message, repository);
  }
}
