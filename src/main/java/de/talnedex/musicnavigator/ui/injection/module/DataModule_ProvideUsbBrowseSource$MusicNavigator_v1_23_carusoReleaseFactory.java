/*
 * Supplies a MainUsbBrowseSource on demand by taking seven dependencies from their providers and
 * passing them, with the DataModule, to that module's
 * provideUsbBrowseSource$MusicNavigator_v1_23_carusoRelease method. The constructor and create()
 * only store the module and providers. Nothing is resolved until get() runs. get() forwards to the
 * static helper, which rejects a null result, so a caller gets either a non-null source or a
 * NullPointerException. The factory keeps no result between calls.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.usb.MainUsbBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.MainUsbContextMenu;
import de.talnedex.musicnavigator.data.repository.BrowseCache;
import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.data.repository.DeviceRestSocket;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can stand wherever a javax.inject Provider of
 * MainUsbBrowseSource is expected; all fields are final and assigned once.
 */
public final class DataModule_ProvideUsbBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<MainUsbBrowseSource> {
  /**
   * Module whose provide method does the real construction; the static helper calls a method on
   * it, so it must not be null.
   */
  private final DataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceRestApi> deviceRestApiProvider;

  private final Provider<DeviceRestSocket> deviceRestSocketProvider;

  private final Provider<BrowseCache> browseCacheProvider;

  private final Provider<MainUsbContextMenu> mainUsbContextMenuProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  public DataModule_ProvideUsbBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRestApi> deviceRestApiProvider,
      Provider<DeviceRestSocket> deviceRestSocketProvider,
      Provider<BrowseCache> browseCacheProvider,
      Provider<MainUsbContextMenu> mainUsbContextMenuProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    // The constructor checks nothing, so a null module or provider fails only later, when get()
    // dereferences it.
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRestApiProvider = deviceRestApiProvider;
    this.deviceRestSocketProvider = deviceRestSocketProvider;
    this.browseCacheProvider = browseCacheProvider;
    this.mainUsbContextMenuProvider = mainUsbContextMenuProvider;
    this.preloadQueueProvider = preloadQueueProvider;
  }

  @Override
  public MainUsbBrowseSource get() {
    // Java evaluates the arguments left to right, so sourceRepositoryProvider is asked first and
    // preloadQueueProvider last; if any provider throws, the later ones and the module method are
    // never reached. Two get() calls run the module method twice.
    return provideUsbBrowseSource$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), deviceRepositoryProvider.get(), deviceRestApiProvider.get(), deviceRestSocketProvider.get(), browseCacheProvider.get(), mainUsbContextMenuProvider.get(), preloadQueueProvider.get());
  }

  public static DataModule_ProvideUsbBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRestApi> deviceRestApiProvider,
      Provider<DeviceRestSocket> deviceRestSocketProvider,
      Provider<BrowseCache> browseCacheProvider,
      Provider<MainUsbContextMenu> mainUsbContextMenuProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    return new DataModule_ProvideUsbBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, deviceRepositoryProvider, deviceRestApiProvider, deviceRestSocketProvider, browseCacheProvider, mainUsbContextMenuProvider, preloadQueueProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, so a caller that holds the instances
   * can build the source without get().
   */
  public static MainUsbBrowseSource provideUsbBrowseSource$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, SourceRepository sourceRepository,
      DeviceRepository deviceRepository, DeviceRestApi deviceRestApi,
      DeviceRestSocket deviceRestSocket, BrowseCache browseCache,
      MainUsbContextMenu mainUsbContextMenu, PreloadQueue preloadQueue) {
    // A non-null result passes through unchanged, and a null one throws NullPointerException with
    // this message here rather than later inside a consumer.
    return Preconditions.checkNotNull(instance.provideUsbBrowseSource$MusicNavigator_v1_23_carusoRelease(sourceRepository, deviceRepository, deviceRestApi, deviceRestSocket, browseCache, mainUsbContextMenu, preloadQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
