/*
 * Builds AddToPlaylist objects for Dagger's dependency graph. The five Providers given to the
 * constructor or to create are stored as they are. Each get() call reads one value from every
 * Provider, in a fixed order, and passes them to newInstance, which calls the AddToPlaylist
 * constructor. newInstance can also be called directly with dependencies already in hand, which
 * skips the Providers.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class AddToPlaylist_Factory implements Factory<AddToPlaylist> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<GetSelectPlaylistMenu> menuProvider;

  private final Provider<GetEnterNameMessage> messageProvider;

  private final Provider<PlaylistRepository> repositoryProvider;

  private final Provider<PreloadPlaylist> playlistProvider;

  public AddToPlaylist_Factory(Provider<StringTranslation> translationProvider,
      Provider<GetSelectPlaylistMenu> menuProvider,
      Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider, Provider<PreloadPlaylist> playlistProvider) {
    this.translationProvider = translationProvider;
    this.menuProvider = menuProvider;
    this.messageProvider = messageProvider;
    this.repositoryProvider = repositoryProvider;
    this.playlistProvider = playlistProvider;
  }

  @Override
  public AddToPlaylist get() {
    // Each call resolves all five Providers again and builds a new AddToPlaylist, so whether the
    // dependencies are shared between calls depends on what each Provider returns. The argument
    // order must match the constructor's parameter order.
    return newInstance(translationProvider.get(), menuProvider.get(), messageProvider.get(), repositoryProvider.get(), playlistProvider.get());
  }

  /**
   * Works the same as the constructor: the Providers are stored, not resolved, so nothing is
   * fetched until get() runs.
   */
  public static AddToPlaylist_Factory create(Provider<StringTranslation> translationProvider,
      Provider<GetSelectPlaylistMenu> menuProvider,
      Provider<GetEnterNameMessage> messageProvider,
      Provider<PlaylistRepository> repositoryProvider, Provider<PreloadPlaylist> playlistProvider) {
    return new AddToPlaylist_Factory(translationProvider, menuProvider, messageProvider, repositoryProvider, playlistProvider);
  }

  public static AddToPlaylist newInstance(StringTranslation translation,
      GetSelectPlaylistMenu menu, GetEnterNameMessage message, PlaylistRepository repository,
      PreloadPlaylist playlist) {
    return new AddToPlaylist(translation, menu, message, repository, playlist);
  }
}
