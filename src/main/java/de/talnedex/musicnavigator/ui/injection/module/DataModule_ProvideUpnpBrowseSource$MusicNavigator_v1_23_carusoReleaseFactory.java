/*
 * Provides a UpnpBrowseSource to Dagger by asking DataModule to build it from six dependencies: a
 * DiscoveryRepository, a SourceRepository, a UpnpBrowse, a BrowseCache, a UpnpContextMenu and a
 * PreloadQueue. get() pulls one value from each provider, in that field order, and passes all six
 * with the module to the static helper. The helper calls the module method and turns a null result
 * into an exception. The factory holds no built instance, so each get() makes six provider calls
 * and one module call.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu;
import de.talnedex.musicnavigator.data.repository.BrowseCache;
import de.talnedex.musicnavigator.data.repository.UpnpBrowse;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<UpnpBrowseSource> {
  private final DataModule module;

  /**
   * The first of six providers; all six are stored in the constructor and are only read inside
   * get().
   */
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<UpnpBrowse> upnpBrowseProvider;

  private final Provider<BrowseCache> browseCacheProvider;

  private final Provider<UpnpContextMenu> contextMenuProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  /**
   * Takes the module plus six providers and only stores them. Nothing is resolved here, so the
   * order in which the dependency graph is set up does not matter until get() is called.
   */
  public DataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<UpnpBrowse> upnpBrowseProvider,
      Provider<BrowseCache> browseCacheProvider,
      Provider<UpnpContextMenu> contextMenuProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    this.module = module;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.upnpBrowseProvider = upnpBrowseProvider;
    this.browseCacheProvider = browseCacheProvider;
    this.contextMenuProvider = contextMenuProvider;
    this.preloadQueueProvider = preloadQueueProvider;
  }

  @Override
  public UpnpBrowseSource get() {
    // Arguments are evaluated left to right. For example, if upnpBrowseProvider throws, the
    // discovery and source providers have already run, while the cache, menu and preload providers
    // and the module method have not.
    return provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(
        module,
        discoveryRepositoryProvider.get(),
        sourceRepositoryProvider.get(),
        upnpBrowseProvider.get(),
        browseCacheProvider.get(),
        contextMenuProvider.get(),
        preloadQueueProvider.get());
  }

  /**
   * Builds a new factory from the same seven inputs as the constructor, in the same order.
   */
  public static DataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<UpnpBrowse> upnpBrowseProvider,
      Provider<BrowseCache> browseCacheProvider,
      Provider<UpnpContextMenu> contextMenuProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    return new DataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
        module,
        discoveryRepositoryProvider,
        sourceRepositoryProvider,
        upnpBrowseProvider,
        browseCacheProvider,
        contextMenuProvider,
        preloadQueueProvider);
  }

  /**
   * Each of the six dependency parameters has its own type, so passing them out of order fails at
   * compile time. When the module method returns null, Preconditions.checkNotNull throws a
   * NullPointerException with the message below, and no null reaches the caller.
   */
  public static UpnpBrowseSource provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(
      DataModule instance,
      DiscoveryRepository discoveryRepository,
      SourceRepository sourceRepository,
      UpnpBrowse upnpBrowse,
      BrowseCache browseCache,
      UpnpContextMenu contextMenu,
      PreloadQueue preloadQueue) {
    return Preconditions.checkNotNull(
        instance.provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(
            discoveryRepository,
            sourceRepository,
            upnpBrowse,
            browseCache,
            contextMenu,
            preloadQueue),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
