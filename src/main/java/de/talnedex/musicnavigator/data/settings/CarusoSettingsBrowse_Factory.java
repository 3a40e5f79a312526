/*
 * Creates CarusoSettingsBrowse objects for Dagger from four interactors: section lookup, row
 * listing, row browsing and SelectCarusoSettingRow. The providers are kept in final fields and
 * resolved only in get(), which hands the results to newInstance and from there to the
 * constructor.
 */
package de.talnedex.musicnavigator.data.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow;

import javax.inject.Provider;

public final class CarusoSettingsBrowse_Factory implements Factory<CarusoSettingsBrowse> {
  private final Provider<GetCarusoSection> sectionProvider;

  private final Provider<GetCarusoSettingsRows> rowsProvider;

  private final Provider<BrowseCarusoRow> rowProvider;

  private final Provider<SelectCarusoSettingRow> selectSettingRowProvider;

  public CarusoSettingsBrowse_Factory(Provider<GetCarusoSection> sectionProvider,
      Provider<GetCarusoSettingsRows> rowsProvider, Provider<BrowseCarusoRow> rowProvider,
      Provider<SelectCarusoSettingRow> selectSettingRowProvider) {
    this.sectionProvider = sectionProvider;
    this.rowsProvider = rowsProvider;
    this.rowProvider = rowProvider;
    this.selectSettingRowProvider = selectSettingRowProvider;
  }

  @Override
  public CarusoSettingsBrowse get() {
    // Builds a new object each time. The four providers are invoked in argument order, and if one
    // throws, the rest are not reached and no instance is made.
    return newInstance(sectionProvider.get(), rowsProvider.get(), rowProvider.get(), selectSettingRowProvider.get());
  }

  /**
   * Static counterpart to the constructor, for building a Factory<CarusoSettingsBrowse> from
   * existing providers.
   */
  public static CarusoSettingsBrowse_Factory create(Provider<GetCarusoSection> sectionProvider,
      Provider<GetCarusoSettingsRows> rowsProvider, Provider<BrowseCarusoRow> rowProvider,
      Provider<SelectCarusoSettingRow> selectSettingRowProvider) {
    return new CarusoSettingsBrowse_Factory(sectionProvider, rowsProvider, rowProvider, selectSettingRowProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all four interactors.
   */
  public static CarusoSettingsBrowse newInstance(GetCarusoSection section,
      GetCarusoSettingsRows rows, BrowseCarusoRow row, SelectCarusoSettingRow selectSettingRow) {
    return new CarusoSettingsBrowse(section, rows, row, selectSettingRow);
  }
}
