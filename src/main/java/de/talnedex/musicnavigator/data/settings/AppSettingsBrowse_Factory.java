/*
 * Dagger factory that builds AppSettingsBrowse from six providers, one for each constructor
 * argument. The providers are stored at construction time. Each get() asks every provider for an
 * instance in constructor order and passes them to newInstance. Whether the use cases are shared
 * between instances therefore depends on how each provider is scoped. create is a static way to
 * build the factory, and newInstance builds the object directly from ready instances.
 */
package de.talnedex.musicnavigator.data.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow;

import javax.inject.Provider;

public final class AppSettingsBrowse_Factory implements Factory<AppSettingsBrowse> {
  /**
   * Providers are held, not resolved: nothing is fetched from any of them until get() runs.
   */
  private final Provider<GetRootSection> getRootSectionProvider;

  private final Provider<BrowseAppRow> browseAppRowProvider;

  private final Provider<GetAppSettingsRows> getAppSettingsRowsProvider;

  private final Provider<InvokeAppSettingAction> invokeAppSettingActionProvider;

  private final Provider<SelectAppSettingRow> selectAppSettingRowProvider;

  private final Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider;

  public AppSettingsBrowse_Factory(Provider<GetRootSection> getRootSectionProvider,
      Provider<BrowseAppRow> browseAppRowProvider,
      Provider<GetAppSettingsRows> getAppSettingsRowsProvider,
      Provider<InvokeAppSettingAction> invokeAppSettingActionProvider,
      Provider<SelectAppSettingRow> selectAppSettingRowProvider,
      Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider) {
    this.getRootSectionProvider = getRootSectionProvider;
    this.browseAppRowProvider = browseAppRowProvider;
    this.getAppSettingsRowsProvider = getAppSettingsRowsProvider;
    this.invokeAppSettingActionProvider = invokeAppSettingActionProvider;
    this.selectAppSettingRowProvider = selectAppSettingRowProvider;
    this.changeEditableAppSettingsProvider = changeEditableAppSettingsProvider;
  }

  @Override
  public AppSettingsBrowse get() {
    // Calls each provider once per get(). Two get() calls can therefore yield two
    // AppSettingsBrowse objects whose use cases are the same or different instances, depending on
    // provider scope.
    return newInstance(getRootSectionProvider.get(), browseAppRowProvider.get(), getAppSettingsRowsProvider.get(), invokeAppSettingActionProvider.get(), selectAppSettingRowProvider.get(), changeEditableAppSettingsProvider.get());
  }

  public static AppSettingsBrowse_Factory create(Provider<GetRootSection> getRootSectionProvider,
      Provider<BrowseAppRow> browseAppRowProvider,
      Provider<GetAppSettingsRows> getAppSettingsRowsProvider,
      Provider<InvokeAppSettingAction> invokeAppSettingActionProvider,
      Provider<SelectAppSettingRow> selectAppSettingRowProvider,
      Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider) {
    // Same result as the constructor; the arguments are forwarded unchanged and in the same order.
    return new AppSettingsBrowse_Factory(getRootSectionProvider, browseAppRowProvider, getAppSettingsRowsProvider, invokeAppSettingActionProvider, selectAppSettingRowProvider, changeEditableAppSettingsProvider);
  }

  public static AppSettingsBrowse newInstance(GetRootSection getRootSection,
      BrowseAppRow browseAppRow,
      GetAppSettingsRows getAppSettingsRows,
      InvokeAppSettingAction invokeAppSettingAction,
      SelectAppSettingRow selectAppSettingRow,
      ChangeEditableAppSettings changeEditableAppSettings) {
    // Arguments are passed positionally to the AppSettingsBrowse constructor. All six types
    // differ, so passing them in the wrong order fails to compile.
    return new AppSettingsBrowse(getRootSection, browseAppRow, getAppSettingsRows, invokeAppSettingAction, selectAppSettingRow, changeEditableAppSettings);
  }
}
