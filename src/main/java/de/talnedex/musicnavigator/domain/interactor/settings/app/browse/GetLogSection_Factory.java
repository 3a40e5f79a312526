/*
 * Builds GetLogSection objects for Dagger from providers of a StringTranslation, the
 * LogEnabledSetting, and the SendLogs and DeleteLogs actions. The constructor and create only keep
 * the providers. get pulls one value from each and passes them to newInstance, which runs the
 * GetLogSection constructor, so every get returns a fresh object.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetLogSection_Factory implements Factory<GetLogSection> {
  private final Provider<StringTranslation> translationProvider;

  /**
   * LogEnabledSetting comes from the editable settings package, so this log section depends on the
   * same setting type that ChangeEditableAppSettings also receives.
   */
  private final Provider<LogEnabledSetting> logEnabledSettingProvider;

  private final Provider<SendLogs> sendLogsProvider;

  private final Provider<DeleteLogs> deleteLogsProvider;

  public GetLogSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<LogEnabledSetting> logEnabledSettingProvider, Provider<SendLogs> sendLogsProvider,
      Provider<DeleteLogs> deleteLogsProvider) {
    this.translationProvider = translationProvider;
    this.logEnabledSettingProvider = logEnabledSettingProvider;
    this.sendLogsProvider = sendLogsProvider;
    this.deleteLogsProvider = deleteLogsProvider;
  }

  @Override
  public GetLogSection get() {
    return newInstance(translationProvider.get(), logEnabledSettingProvider.get(), sendLogsProvider.get(), deleteLogsProvider.get());
  }

  public static GetLogSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<LogEnabledSetting> logEnabledSettingProvider, Provider<SendLogs> sendLogsProvider,
      Provider<DeleteLogs> deleteLogsProvider) {
    return new GetLogSection_Factory(translationProvider, logEnabledSettingProvider, sendLogsProvider, deleteLogsProvider);
  }

  /**
   * Static and provider-free, so any caller holding the four objects can construct the section
   * without a factory instance. get goes through this same path.
   */
  public static GetLogSection newInstance(StringTranslation translation,
      LogEnabledSetting logEnabledSetting, SendLogs sendLogs, DeleteLogs deleteLogs) {
    return new GetLogSection(translation, logEnabledSetting, sendLogs, deleteLogs);
  }
}
