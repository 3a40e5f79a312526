/*
 * Supplies ChangeEditableAppSettings objects for Dagger by combining four setting objects: the
 * log-enabled setting from this package and the grid, fullscreen and fast-connect settings from
 * the browse package. The providers are stored at construction and only called in get, once each
 * and in that order. newInstance then builds a new ChangeEditableAppSettings.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting;

import javax.inject.Provider;

public final class ChangeEditableAppSettings_Factory implements Factory<ChangeEditableAppSettings> {
  /**
   * LogEnabledSetting needs no import because it lives in this same package, unlike the three
   * browse-package settings imported above.
   */
  private final Provider<LogEnabledSetting> logEnabledSettingProvider;

  private final Provider<BrowserGridSetting> browserGridSettingProvider;

  private final Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider;

  private final Provider<FastConnectSetting> fastConnectSettingProvider;

  public ChangeEditableAppSettings_Factory(Provider<LogEnabledSetting> logEnabledSettingProvider,
      Provider<BrowserGridSetting> browserGridSettingProvider,
      Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider,
      Provider<FastConnectSetting> fastConnectSettingProvider) {
    this.logEnabledSettingProvider = logEnabledSettingProvider;
    this.browserGridSettingProvider = browserGridSettingProvider;
    this.browserFullscreenSettingProvider = browserFullscreenSettingProvider;
    this.fastConnectSettingProvider = fastConnectSettingProvider;
  }

  @Override
  public ChangeEditableAppSettings get() {
    // Each call asks every provider again. Whether the four settings are shared with other
    // consumers, such as GetLogSection, depends on how their providers are bound, not on this
    // factory.
    return newInstance(logEnabledSettingProvider.get(), browserGridSettingProvider.get(), browserFullscreenSettingProvider.get(), fastConnectSettingProvider.get());
  }

  public static ChangeEditableAppSettings_Factory create(
      Provider<LogEnabledSetting> logEnabledSettingProvider,
      Provider<BrowserGridSetting> browserGridSettingProvider,
      Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider,
      Provider<FastConnectSetting> fastConnectSettingProvider) {
    return new ChangeEditableAppSettings_Factory(logEnabledSettingProvider, browserGridSettingProvider, browserFullscreenSettingProvider, fastConnectSettingProvider);
  }

  /**
   * Parameter order follows the constructor: log, grid, fullscreen, then fast connect.
   */
  public static ChangeEditableAppSettings newInstance(LogEnabledSetting logEnabledSetting,
      BrowserGridSetting browserGridSetting, BrowserFullscreenSetting browserFullscreenSetting,
      FastConnectSetting fastConnectSetting) {
    return new ChangeEditableAppSettings(logEnabledSetting, browserGridSetting, browserFullscreenSetting, fastConnectSetting);
  }
}
