/*
 * Dagger factory for GetRootSection, holding one provider per constructor parameter: translation,
 * the database, browse configuration, fast connect and support sections, and the theme section.
 * get() calls every provider once, in that order, and passes the results to newInstance, which
 * invokes the GetRootSection constructor; create only wraps the providers in a new factory.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

/**
 * Arguments are passed in constructor order. Each get() creates a new GetRootSection.
 */
public final class GetRootSection_Factory implements Factory<GetRootSection> {
  /**
   * Supplies the string source GetRootSection uses for its page title.
   */
  private final Provider<StringTranslation> translationProvider;

  private final Provider<GetDatabaseSection> databaseSectionProvider;

  private final Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider;

  private final Provider<FastConnectSection> fastConnectSectionProvider;

  private final Provider<SupportSection> supportSectionProvider;

  /**
   * AppThemeSection comes from the editable settings package; its theme stream drives
   * GetRootSection.getRows.
   */
  private final Provider<AppThemeSection> appThemeSectionProvider;

  public GetRootSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<GetDatabaseSection> databaseSectionProvider,
      Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    // Stores providers only; no section is requested until get() runs.
    this.translationProvider = translationProvider;
    this.databaseSectionProvider = databaseSectionProvider;
    this.browseConfigurationSectionProvider = browseConfigurationSectionProvider;
    this.fastConnectSectionProvider = fastConnectSectionProvider;
    this.supportSectionProvider = supportSectionProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
  }

  @Override
  public GetRootSection get() {
    // Argument order must match the GetRootSection constructor; all six types differ, so a mix-up
    // is a compile error rather than a silent miswiring.
    return newInstance(translationProvider.get(), databaseSectionProvider.get(), browseConfigurationSectionProvider.get(), fastConnectSectionProvider.get(), supportSectionProvider.get(), appThemeSectionProvider.get());
  }

  public static GetRootSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<GetDatabaseSection> databaseSectionProvider,
      Provider<GetBrowseConfigurationSection> browseConfigurationSectionProvider,
      Provider<FastConnectSection> fastConnectSectionProvider,
      Provider<SupportSection> supportSectionProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    // Static wrapper over the constructor; it resolves nothing.
    return new GetRootSection_Factory(translationProvider, databaseSectionProvider, browseConfigurationSectionProvider, fastConnectSectionProvider, supportSectionProvider, appThemeSectionProvider);
  }

  public static GetRootSection newInstance(StringTranslation translation,
      GetDatabaseSection databaseSection,
      GetBrowseConfigurationSection browseConfigurationSection,
      FastConnectSection fastConnectSection,
      SupportSection supportSection,
      AppThemeSection appThemeSection) {
    // Bypasses providers entirely, for callers that already hold the six dependencies.
    return new GetRootSection(translation, databaseSection, browseConfigurationSection, fastConnectSection, supportSection, appThemeSection);
  }
}
