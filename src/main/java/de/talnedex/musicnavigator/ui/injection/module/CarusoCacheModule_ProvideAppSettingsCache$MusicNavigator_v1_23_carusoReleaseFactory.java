/*
 * Builds an AppSettingsCache from a PreferencesHelper. Each get call pulls the helper from
 * preferencesProvider and forwards it, with the held module, to the module's provides method
 * through the static helper below. Nothing is cached here, so repeated get calls reach the module
 * each time.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.PreferencesHelper;
import de.talnedex.musicnavigator.data.repository.AppSettingsCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AppSettingsCache> {
  private final CarusoCacheModule module;

  /**
   * Named preferencesProvider but typed for PreferencesHelper; its value becomes the only argument
   * to the module method.
   */
  private final Provider<PreferencesHelper> preferencesProvider;

  public CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<PreferencesHelper> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettingsCache get() {
    return provideAppSettingsCache$MusicNavigator_v1_23_carusoRelease(module, preferencesProvider.get());
  }

  public static CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<PreferencesHelper> preferencesProvider) {
    return new CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory(module, preferencesProvider);
  }

  public static AppSettingsCache provideAppSettingsCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, PreferencesHelper preferencesHelper) {
    // A null from the module fails here with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.provideAppSettingsCache$MusicNavigator_v1_23_carusoRelease(preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
