/*
 * Supplies SelectAppSettingRow objects for Dagger from two section providers: AppThemeSection from
 * this package and BrowserGridSizeSection from the browse package. get takes one value from each,
 * theme first, and newInstance builds a new row with them.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection;

import javax.inject.Provider;

public final class SelectAppSettingRow_Factory implements Factory<SelectAppSettingRow> {
  private final Provider<AppThemeSection> appThemeSectionProvider;

  private final Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  public SelectAppSettingRow_Factory(Provider<AppThemeSection> appThemeSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider) {
    this.appThemeSectionProvider = appThemeSectionProvider;
    this.browserGridSizeSectionProvider = browserGridSizeSectionProvider;
  }

  @Override
  public SelectAppSettingRow get() {
    // No result is kept between calls, so each row holds whatever instances the two providers hand
    // out at that moment.
    return newInstance(appThemeSectionProvider.get(), browserGridSizeSectionProvider.get());
  }

  public static SelectAppSettingRow_Factory create(
      Provider<AppThemeSection> appThemeSectionProvider,
      Provider<BrowserGridSizeSection> browserGridSizeSectionProvider) {
    return new SelectAppSettingRow_Factory(appThemeSectionProvider, browserGridSizeSectionProvider);
  }

  public static SelectAppSettingRow newInstance(AppThemeSection appThemeSection,
      BrowserGridSizeSection browserGridSizeSection) {
    return new SelectAppSettingRow(appThemeSection, browserGridSizeSection);
  }
}
