/*
 * Builds InvokeAppSettingAction from providers of three action objects (DeleteDB, SendLogs,
 * DeleteLogs) and three browse sections (devices database, support, feedback). get() resolves all
 * six providers in parameter order and passes the results to newInstance, which calls the
 * constructor, so each call yields a new InvokeAppSettingAction. When these providers are backed
 * by the matching factories above, one get() here in turn builds a new DeleteDB, SendLogs and
 * DeleteLogs, and each of those pulls its own repositories and translation.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection;

import javax.inject.Provider;

public final class InvokeAppSettingAction_Factory implements Factory<InvokeAppSettingAction> {
  private final Provider<DeleteDB> deleteDBProvider;

  private final Provider<SendLogs> sendLogsProvider;

  private final Provider<DeleteLogs> deleteLogsProvider;

  private final Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  private final Provider<SupportSection> supportSectionProvider;

  private final Provider<FeedbackSection> feedbackSectionProvider;

  public InvokeAppSettingAction_Factory(Provider<DeleteDB> deleteDBProvider,
      Provider<SendLogs> sendLogsProvider, Provider<DeleteLogs> deleteLogsProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider) {
    this.deleteDBProvider = deleteDBProvider;
    this.sendLogsProvider = sendLogsProvider;
    this.deleteLogsProvider = deleteLogsProvider;
    this.devicesDatabaseSectionProvider = devicesDatabaseSectionProvider;
    this.supportSectionProvider = supportSectionProvider;
    this.feedbackSectionProvider = feedbackSectionProvider;
  }

  @Override
  public InvokeAppSettingAction get() {
    // Resolution order is deleteDB, sendLogs, deleteLogs, then the three sections. A provider that
    // throws stops the chain before the later providers run.
    return newInstance(deleteDBProvider.get(), sendLogsProvider.get(), deleteLogsProvider.get(), devicesDatabaseSectionProvider.get(), supportSectionProvider.get(), feedbackSectionProvider.get());
  }

  public static InvokeAppSettingAction_Factory create(Provider<DeleteDB> deleteDBProvider,
      Provider<SendLogs> sendLogsProvider, Provider<DeleteLogs> deleteLogsProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider) {
    return new InvokeAppSettingAction_Factory(deleteDBProvider, sendLogsProvider, deleteLogsProvider, devicesDatabaseSectionProvider, supportSectionProvider, feedbackSectionProvider);
  }

  /**
   * The parameter deleteDb matches the field deleteDBProvider. The argument order must follow the
   * InvokeAppSettingAction constructor, and the distinct parameter types let the compiler check
   * it.
   */
  public static InvokeAppSettingAction newInstance(DeleteDB deleteDb, SendLogs sendLogs,
      DeleteLogs deleteLogs, DevicesDatabaseSection devicesDatabaseSection,
      SupportSection supportSection, FeedbackSection feedbackSection) {
    return new InvokeAppSettingAction(deleteDb, sendLogs, deleteLogs, devicesDatabaseSection, supportSection, feedbackSection);
  }
}
