/*
 * Builds GetBrowseConfigurationSection from five providers: translation, the grid setting, the
 * fullscreen setting, the grid-size section and the platform repository. get() resolves them in
 * that order and passes the values to newInstance, which calls the constructor, so every call
 * yields a new configuration section. Three of its inputs have their own factories above. One
 * get() here can therefore cascade into building a BrowserGridSetting, a BrowserFullscreenSetting
 * and a BrowserGridSizeSection, each with its own repository lookups.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.PlatformRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetBrowseConfigurationSection_Factory implements Factory<GetBrowseConfigurationSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<BrowserGridSetting> browserGridSettingProvider;

  private final Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider;

  private final Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  private final Provider<PlatformRepository> platformRepositoryProvider;

  /**
   * Only stores the providers. The settings objects they supply are not built until get().
   */
  public GetBrowseConfigurationSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<BrowserGridSetting> browserGridSettingProvider,
      Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<PlatformRepository> platformRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.browserGridSettingProvider = browserGridSettingProvider;
    this.browserFullscreenSettingProvider = browserFullscreenSettingProvider;
    this.browserGridSizeSectionProvider = browserGridSizeSectionProvider;
    this.platformRepositoryProvider = platformRepositoryProvider;
  }

  @Override
  public GetBrowseConfigurationSection get() {
    // Resolution order is translation, grid setting, fullscreen setting, grid-size section, then
    // platform repository. An exception from any provider ends the call with no section created.
    return newInstance(translationProvider.get(), browserGridSettingProvider.get(), browserFullscreenSettingProvider.get(), browserGridSizeSectionProvider.get(), platformRepositoryProvider.get());
  }

  public static GetBrowseConfigurationSection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<BrowserGridSetting> browserGridSettingProvider,
      Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<PlatformRepository> platformRepositoryProvider) {
    return new GetBrowseConfigurationSection_Factory(translationProvider, browserGridSettingProvider, browserFullscreenSettingProvider, browserGridSizeSectionProvider, platformRepositoryProvider);
  }

  /**
   * The argument order must follow the GetBrowseConfigurationSection constructor. The five types
   * differ, so a mismatch is a compile error rather than a silent swap.
   */
  public static GetBrowseConfigurationSection newInstance(StringTranslation translation,
      BrowserGridSetting browserGridSetting,
      BrowserFullscreenSetting browserFullscreenSetting,
      BrowserGridSizeSection browserGridSizeSection, PlatformRepository platformRepository) {
    return new GetBrowseConfigurationSection(translation, browserGridSetting, browserFullscreenSetting, browserGridSizeSection, platformRepository);
  }
}
