/*
 * Builds AirableContextMenu objects from a resource manager, an AirableCache, a
 * MainContextMenuHandler and a StringTranslation. The factory holds only providers, so it can
 * exist before any of these objects do; they are fetched only when get() runs. Each get() returns
 * a new menu built by newInstance(), which calls the constructor directly with the four values in
 * the same order.
 */
package de.talnedex.musicnavigator.data.browse.airable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class AirableContextMenu_Factory implements Factory<AirableContextMenu> {
  /**
   * Each provider field is read once per get() call, and none is replaced after construction
   * because all are final.
   */
  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  private final Provider<AirableCache> airableCacheProvider;

  private final Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  private final Provider<StringTranslation> stringTranslationProvider;

  public AirableContextMenu_Factory(
      Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider,
      Provider<StringTranslation> stringTranslationProvider) {
    this.airableResourceManagerProvider = airableResourceManagerProvider;
    this.airableCacheProvider = airableCacheProvider;
    this.mainContextMenuHandlerProvider = mainContextMenuHandlerProvider;
    this.stringTranslationProvider = stringTranslationProvider;
  }

  @Override
  public AirableContextMenu get() {
    // The four providers are asked in argument order. If one throws, the build stops before the
    // later providers are asked and no menu is created.
    return newInstance(airableResourceManagerProvider.get(), airableCacheProvider.get(), mainContextMenuHandlerProvider.get(), stringTranslationProvider.get());
  }

  public static AirableContextMenu_Factory create(
      Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider,
      Provider<StringTranslation> stringTranslationProvider) {
    return new AirableContextMenu_Factory(airableResourceManagerProvider, airableCacheProvider, mainContextMenuHandlerProvider, stringTranslationProvider);
  }

  public static AirableContextMenu newInstance(AirableResourceManager airableResourceManager,
      AirableCache airableCache, MainContextMenuHandler mainContextMenuHandler,
      StringTranslation stringTranslation) {
    return new AirableContextMenu(airableResourceManager, airableCache, mainContextMenuHandler, stringTranslation);
  }
}
