/*
 * Builds BrowseAppRow from twelve section providers: database, log, about, devices database,
 * support, feedback, app theme, browse configuration, grid size, device manual, tutorials and fast
 * connect. It holds no other state. get() asks every provider for a value in the declared order
 * and passes the values to newInstance, which calls the BrowseAppRow constructor, so each call
 * creates a new row object. Only AppThemeSection comes from the editable package; the other
 * section types are in this browse package.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;

import javax.inject.Provider;

public final class BrowseAppRow_Factory implements Factory<BrowseAppRow> {
  private final Provider<GetDatabaseSection> getDatabaseSectionProvider;

  private final Provider<GetLogSection> getLogSectionProvider;

  private final Provider<GetAboutSection> getAboutSectionProvider;

  private final Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  private final Provider<SupportSection> supportSectionProvider;

  private final Provider<FeedbackSection> feedbackSectionProvider;

  private final Provider<AppThemeSection> appThemeSectionProvider;

  private final Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider;

  /**
   * The grid-size section is requested here directly and is also a constructor argument of
   * GetBrowseConfigurationSection. If both providers are backed by factories like these, which
   * build a new object on each get(), the row and its browse-configuration section end up with
   * separate BrowserGridSizeSection instances.
   */
  private final Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  private final Provider<DeviceManualSection> deviceManualSectionProvider;

  private final Provider<TutorialsSection> tutorialsSectionProvider;

  private final Provider<FastConnectSection> fastConnectSectionProvider;

  /**
   * Takes twelve providers and stores each one unchanged. No provider is called yet, so the
   * factory can be built before any section exists.
   */
  public BrowseAppRow_Factory(Provider<GetDatabaseSection> getDatabaseSectionProvider,
      Provider<GetLogSection> getLogSectionProvider,
      Provider<GetAboutSection> getAboutSectionProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider,
      Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<DeviceManualSection> deviceManualSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider) {
    this.getDatabaseSectionProvider = getDatabaseSectionProvider;
    this.getLogSectionProvider = getLogSectionProvider;
    this.getAboutSectionProvider = getAboutSectionProvider;
    this.devicesDatabaseSectionProvider = devicesDatabaseSectionProvider;
    this.supportSectionProvider = supportSectionProvider;
    this.feedbackSectionProvider = feedbackSectionProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
    this.getBrowseConfigurationSectionProvider = getBrowseConfigurationSectionProvider;
    this.browserGridSizeSectionProvider = browserGridSizeSectionProvider;
    this.deviceManualSectionProvider = deviceManualSectionProvider;
    this.tutorialsSectionProvider = tutorialsSectionProvider;
    this.fastConnectSectionProvider = fastConnectSectionProvider;
  }

  @Override
  public BrowseAppRow get() {
    // The twelve provider calls run left to right. A failure in any one aborts construction, and
    // the providers after it are never asked. All twelve types differ, so reordering this call or
    // the newInstance signature without the other fails to compile.
    return newInstance(getDatabaseSectionProvider.get(), getLogSectionProvider.get(), getAboutSectionProvider.get(), devicesDatabaseSectionProvider.get(), supportSectionProvider.get(), feedbackSectionProvider.get(), appThemeSectionProvider.get(), getBrowseConfigurationSectionProvider.get(), browserGridSizeSectionProvider.get(), deviceManualSectionProvider.get(), tutorialsSectionProvider.get(), fastConnectSectionProvider.get());
  }

  /**
   * Static counterpart of the constructor that wiring code can call with the same twelve providers
   * in the same order.
   */
  public static BrowseAppRow_Factory create(
      Provider<GetDatabaseSection> getDatabaseSectionProvider,
      Provider<GetLogSection> getLogSectionProvider,
      Provider<GetAboutSection> getAboutSectionProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider,
      Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<DeviceManualSection> deviceManualSectionProvider,
      Provider<TutorialsSection> tutorialsSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider) {
    return new BrowseAppRow_Factory(getDatabaseSectionProvider, getLogSectionProvider, getAboutSectionProvider, devicesDatabaseSectionProvider, supportSectionProvider, feedbackSectionProvider, appThemeSectionProvider, getBrowseConfigurationSectionProvider, browserGridSizeSectionProvider, deviceManualSectionProvider, tutorialsSectionProvider, fastConnectSectionProvider);
  }

  /**
   * Builds a row directly from already-resolved sections, the same path get() takes after
   * resolving its providers.
   */
  public static BrowseAppRow newInstance(GetDatabaseSection getDatabaseSection,
      GetLogSection getLogSection, GetAboutSection getAboutSection,
      DevicesDatabaseSection devicesDatabaseSection, SupportSection supportSection,
      FeedbackSection feedbackSection, AppThemeSection appThemeSection,
      GetBrowseConfigurationSection getBrowseConfigurationSection,
      BrowserGridSizeSection browserGridSizeSection, DeviceManualSection deviceManualSection,
      TutorialsSection tutorialsSection, FastConnectSection fastConnectSection) {
    return new BrowseAppRow(getDatabaseSection, getLogSection, getAboutSection, devicesDatabaseSection, supportSection, feedbackSection, appThemeSection, getBrowseConfigurationSection, browserGridSizeSection, deviceManualSection, tutorialsSection, fastConnectSection);
  }
}
