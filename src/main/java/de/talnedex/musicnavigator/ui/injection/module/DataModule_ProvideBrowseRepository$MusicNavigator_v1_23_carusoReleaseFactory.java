/*
 * Builds a BrowseRepository by taking one value from each of five providers and passing them, with
 * the DataModule, to the module's provide method. The constructor and create only store their
 * arguments, so no dependency is resolved until get runs. The static provide method is the one
 * place that calls the module and rejects a null result, so get and direct callers go through the
 * same check. The BrowseSourceProvider it consumes is the product of the BrowseSourceProvider
 * factory in this same package.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class DataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<BrowseRepository> {
  /**
   * Holds the module, whose provide method builds the repository; it is not called until get runs.
   */
  private final DataModule module;

  private final Provider<BrowseSourceProvider> browseSourceProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  private final Provider<PreloadPlaylist> preloadPlaylistProvider;

  private final Provider<PreloadProgram> preloadProgramProvider;

  public DataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<BrowseSourceProvider> browseSourceProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PreloadQueue> preloadQueueProvider,
      Provider<PreloadPlaylist> preloadPlaylistProvider,
      Provider<PreloadProgram> preloadProgramProvider) {
    this.module = module;
    this.browseSourceProvider = browseSourceProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.preloadQueueProvider = preloadQueueProvider;
    this.preloadPlaylistProvider = preloadPlaylistProvider;
    this.preloadProgramProvider = preloadProgramProvider;
  }

  @Override
  public BrowseRepository get() {
    return provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(module, browseSourceProvider.get(), appSettingsRepositoryProvider.get(), preloadQueueProvider.get(), preloadPlaylistProvider.get(), preloadProgramProvider.get());
  }

  /**
   * Same as the constructor; it only stores the providers and does not ask any of them for a
   * value.
   */
  public static DataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<BrowseSourceProvider> browseSourceProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PreloadQueue> preloadQueueProvider,
      Provider<PreloadPlaylist> preloadPlaylistProvider,
      Provider<PreloadProgram> preloadProgramProvider) {
    return new DataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, browseSourceProvider, appSettingsRepositoryProvider, preloadQueueProvider, preloadPlaylistProvider, preloadProgramProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies skip the providers. A null from the
   * module makes Preconditions.checkNotNull throw a NullPointerException carrying the message
   * below, so null never reaches whoever injects a BrowseRepository.
   */
  public static BrowseRepository provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, BrowseSourceProvider browseSourceProvider,
      AppSettingsRepository appSettingsRepository, PreloadQueue preloadQueue,
      PreloadPlaylist preloadPlaylist, PreloadProgram preloadProgram) {
    return Preconditions.checkNotNull(instance.provideBrowseRepository$MusicNavigator_v1_23_carusoRelease(browseSourceProvider, appSettingsRepository, preloadQueue, preloadPlaylist, preloadProgram), "Cannot return null from a non-@Nullable @Provides method");
  }
}
