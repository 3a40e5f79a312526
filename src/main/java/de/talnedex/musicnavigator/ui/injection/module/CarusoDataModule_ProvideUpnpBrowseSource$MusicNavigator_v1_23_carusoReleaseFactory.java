/*
 * Creates an UpnpBrowseSource through CarusoDataModule from six collaborators: a
 * DiscoveryRepository, a SourceRepository, an UpnpBrowse, a BrowseCache, an UpnpContextMenu and a
 * PreloadQueue. The constructor and create() only record the module and one provider per
 * collaborator. get() resolves all six and hands them to the static provide method, which calls
 * the module and throws if it returns null. Callers that already hold the six objects can use the
 * static method directly, and because nothing is stored, each get() repeats the module call.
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

public final class CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<UpnpBrowseSource> {
  private final CarusoDataModule module;

  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<UpnpBrowse> upnpBrowseProvider;

  private final Provider<BrowseCache> browseCacheProvider;

  private final Provider<UpnpContextMenu> contextMenuProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  /**
   * Stores each provider unchecked in a final field, so a null one fails only when get() reaches
   * it.
   */
  public CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<UpnpBrowse> upnpBrowseProvider, Provider<BrowseCache> browseCacheProvider,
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
    // Arguments resolve left to right, discovery repository first and preload queue last, so an
    // exception from any provider leaves the later ones unasked and the module uncalled.
    return provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(module, discoveryRepositoryProvider.get(), sourceRepositoryProvider.get(), upnpBrowseProvider.get(), browseCacheProvider.get(), contextMenuProvider.get(), preloadQueueProvider.get());
  }

  public static CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<UpnpBrowse> upnpBrowseProvider, Provider<BrowseCache> browseCacheProvider,
      Provider<UpnpContextMenu> contextMenuProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    return new CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(module, discoveryRepositoryProvider, sourceRepositoryProvider, upnpBrowseProvider, browseCacheProvider, contextMenuProvider, preloadQueueProvider);
  }

  /**
   * Accepts already resolved objects, so a caller with all six at hand can bypass the providers;
   * the argument order matches the module method.
   */
  public static UpnpBrowseSource provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DiscoveryRepository discoveryRepository,
      SourceRepository sourceRepository, UpnpBrowse upnpBrowse, BrowseCache browseCache,
      UpnpContextMenu contextMenu, PreloadQueue preloadQueue) {
    // A null from the module is turned into a NullPointerException with this message, so callers
    // never receive a null UpnpBrowseSource.
    return Preconditions.checkNotNull(instance.provideUpnpBrowseSource$MusicNavigator_v1_23_carusoRelease(discoveryRepository, sourceRepository, upnpBrowse, browseCache, contextMenu, preloadQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
