/*
 * Builds GetSelectPlaylistMenu objects through Dagger's Factory contract. It holds a
 * StringTranslation provider and a PlaylistRepository provider. Each get() takes one value from
 * each, in that order, and passes them to newInstance, which calls the constructor. The result is
 * always a newly constructed menu; whether the translation and repository are shared between menus
 * depends on the providers given to create or the constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetSelectPlaylistMenu_Factory implements Factory<GetSelectPlaylistMenu> {
  private final Provider<StringTranslation> stringTranslationProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public GetSelectPlaylistMenu_Factory(Provider<StringTranslation> stringTranslationProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.stringTranslationProvider = stringTranslationProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public GetSelectPlaylistMenu get() {
    return newInstance(stringTranslationProvider.get(), playlistRepositoryProvider.get());
  }

  public static GetSelectPlaylistMenu_Factory create(
      Provider<StringTranslation> stringTranslationProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new GetSelectPlaylistMenu_Factory(stringTranslationProvider, playlistRepositoryProvider);
  }

  public static GetSelectPlaylistMenu newInstance(StringTranslation stringTranslation,
      PlaylistRepository playlistRepository) {
    return new GetSelectPlaylistMenu(stringTranslation, playlistRepository);
  }
}
