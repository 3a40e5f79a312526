/*
 * Dagger factory that assembles GetAppSettingsRows from ten providers, one per constructor
 * parameter of that class. The constructor and create only store the providers; get() resolves all
 * ten, in parameter order from root to fast connect, and passes them to newInstance, which calls
 * the GetAppSettingsRows constructor. Each section is therefore requested from its provider on
 * every get(), though GetAppSettingsRows uses only one of them per lookup.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;

import javax.inject.Provider;

/**
 * Arguments are passed in constructor order. Each get() creates a new GetAppSettingsRows.
 */
public final class GetAppSettingsRows_Factory implements Factory<GetAppSettingsRows> {
  /**
   * Field order matches the GetAppSettingsRows parameter order, which keeps the argument lists in
   * get(), create and newInstance easy to check against each other.
   */
  private final Provider<GetRootSection> rootSectionProvider;

  private final Provider<GetDatabaseSection> databaseSectionProvider;

  private final Provider<GetLogSection> logSectionProvider;

  private final Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  private final Provider<SupportSection> supportSectionProvider;

  private final Provider<FeedbackSection> feedbackSectionProvider;

  /**
   * The only provider whose type lives in the editable settings package; the rest share this
   * package, which is why it alone is imported.
   */
  private final Provider<AppThemeSection> appThemeSectionProvider;

  private final Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider;

  private final Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  private final Provider<FastConnectSection> fastConnectSectionProvider;

  public GetAppSettingsRows_Factory(Provider<GetRootSection> rootSectionProvider,
      Provider<GetDatabaseSection> databaseSectionProvider,
      Provider<GetLogSection> logSectionProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider,
      Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider) {
    // Assignment only: no provider is called here, so building the factory resolves no section.
    this.rootSectionProvider = rootSectionProvider;
    this.databaseSectionProvider = databaseSectionProvider;
    this.logSectionProvider = logSectionProvider;
    this.devicesDatabaseSectionProvider = devicesDatabaseSectionProvider;
    this.supportSectionProvider = supportSectionProvider;
    this.feedbackSectionProvider = feedbackSectionProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
    this.browseConfigurationSectionProvider = browseConfigurationSectionProvider;
    this.browserGridSizeSectionProvider = browserGridSizeSectionProvider;
    this.fastConnectSectionProvider = fastConnectSectionProvider;
  }

  @Override
  public GetAppSettingsRows get() {
    // Each provider is called once per get(), so a section bound without scoping is built fresh
    // every time. Every parameter has its own type, so a swapped argument here fails to compile
    // instead of wiring the wrong section.
    return newInstance(rootSectionProvider.get(), databaseSectionProvider.get(), logSectionProvider.get(), devicesDatabaseSectionProvider.get(), supportSectionProvider.get(), feedbackSectionProvider.get(), appThemeSectionProvider.get(), browseConfigurationSectionProvider.get(), browserGridSizeSectionProvider.get(), fastConnectSectionProvider.get());
  }

  public static GetAppSettingsRows_Factory create(Provider<GetRootSection> rootSectionProvider,
      Provider<GetDatabaseSection> databaseSectionProvider,
      Provider<GetLogSection> logSectionProvider,
      Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<FeedbackSection> feedbackSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider,
      Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider) {
    // Static counterpart of the constructor; it adds nothing beyond storing the ten providers.
    return new GetAppSettingsRows_Factory(rootSectionProvider, databaseSectionProvider, logSectionProvider, devicesDatabaseSectionProvider, supportSectionProvider, feedbackSectionProvider, appThemeSectionProvider, browseConfigurationSectionProvider, browserGridSizeSectionProvider, fastConnectSectionProvider);
  }

  public static GetAppSettingsRows newInstance(GetRootSection rootSection,
      GetDatabaseSection databaseSection,
      GetLogSection logSection,
      DevicesDatabaseSection devicesDatabaseSection,
      SupportSection supportSection,
      FeedbackSection feedbackSection,
      AppThemeSection appThemeSection,
      GetBrowseConfigurationSection browseConfigurationSection,
      BrowserGridSizeSection browserGridSizeSection,
      FastConnectSection fastConnectSection) {
    // Direct constructor call with sections already resolved; no provider is involved, so the
    // caller chooses each instance.
    return new GetAppSettingsRows(rootSection, databaseSection, logSection, devicesDatabaseSection, supportSection, feedbackSection, appThemeSection, browseConfigurationSection, browserGridSizeSection, fastConnectSection);
  }
}
