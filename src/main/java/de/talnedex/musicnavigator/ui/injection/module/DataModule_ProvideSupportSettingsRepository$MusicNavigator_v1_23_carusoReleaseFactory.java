/*
 * Builds a SupportSettingsRepository for Dagger from three inputs: a SupportFilesRemote, a
 * SupportFilesCache and a LocaleManager. get() reads the three providers in that order and passes
 * the values with DataModule to the static helper. The helper calls the module method and rejects
 * a null result. No instance is held here, so each get() rebuilds through the module.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.SupportFilesCache;
import de.talnedex.musicnavigator.data.repository.SupportFilesRemote;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository;

import javax.inject.Provider;

public final class DataModule_ProvideSupportSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<SupportSettingsRepository> {
  private final DataModule module;

  /**
   * Read first in get(), once per call.
   */
  private final Provider<SupportFilesRemote> supportFilesRemoteProvider;

  private final Provider<SupportFilesCache> supportFilesCacheProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Only stores references, so a null provider is not detected here but causes a
   * NullPointerException on the first get().
   */
  public DataModule_ProvideSupportSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<SupportFilesRemote> supportFilesRemoteProvider,
      Provider<SupportFilesCache> supportFilesCacheProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.supportFilesRemoteProvider = supportFilesRemoteProvider;
    this.supportFilesCacheProvider = supportFilesCacheProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public SupportSettingsRepository get() {
    // Java evaluates these arguments left to right, so the remote provider is asked before the
    // cache and the locale providers.
    return provideSupportSettingsRepository$MusicNavigator_v1_23_carusoRelease(
        module,
        supportFilesRemoteProvider.get(),
        supportFilesCacheProvider.get(),
        localeManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can build the factory through a
   * static method.
   */
  public static DataModule_ProvideSupportSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory
      create(
          DataModule module,
          Provider<SupportFilesRemote> supportFilesRemoteProvider,
          Provider<SupportFilesCache> supportFilesCacheProvider,
          Provider<LocaleManager> localeManagerProvider) {
    return new DataModule_ProvideSupportSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
        module, supportFilesRemoteProvider, supportFilesCacheProvider, localeManagerProvider);
  }

  /**
   * The three parameters have distinct types, so they cannot be swapped without a compile error. A
   * null from the module method raises a NullPointerException with the message below.
   */
  public static SupportSettingsRepository
      provideSupportSettingsRepository$MusicNavigator_v1_23_carusoRelease(
          DataModule instance,
          SupportFilesRemote supportFilesRemote,
          SupportFilesCache supportFilesCache,
          LocaleManager localeManager) {
    return Preconditions.checkNotNull(
        instance.provideSupportSettingsRepository$MusicNavigator_v1_23_carusoRelease(
            supportFilesRemote, supportFilesCache, localeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
