/*
 * Produces the MainSettingsViewModelFactory for Dagger from
 * MainActivityModule.providesMainSettingsViewModel, despite that method's name. The inputs are
 * four settings interactors (invoke, change, select and seeker change) plus an AppThemeSection.
 * Providers are only stored at construction. Each get() resolves all five, in parameter order, and
 * routes them through the static helper, which calls the module and rejects null.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainSettingsViewModelFactory implements Factory<MainSettingsViewModelFactory> {
  /**
   * Module whose providesMainSettingsViewModel builds the result. The constructor does not
   * null-check it, so a missing module shows up at get().
   */
  private final MainActivityModule module;

  private final Provider<InvokeSettingAction> invokeSettingActionProvider;

  private final Provider<ChangeSetting> changeSettingProvider;

  private final Provider<SelectSetting> selectSettingProvider;

  private final Provider<ChangeSeekerSetting> changeSeekerSettingProvider;

  /**
   * The only input from the settings.app.editable package. It is passed last to the module method.
   */
  private final Provider<AppThemeSection> appThemeSectionProvider;

  public MainActivityModule_ProvidesMainSettingsViewModelFactory(MainActivityModule module,
      Provider<InvokeSettingAction> invokeSettingActionProvider,
      Provider<ChangeSetting> changeSettingProvider,
      Provider<SelectSetting> selectSettingProvider,
      Provider<ChangeSeekerSetting> changeSeekerSettingProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    this.module = module;
    this.invokeSettingActionProvider = invokeSettingActionProvider;
    this.changeSettingProvider = changeSettingProvider;
    this.selectSettingProvider = selectSettingProvider;
    this.changeSeekerSettingProvider = changeSeekerSettingProvider;
    this.appThemeSectionProvider = appThemeSectionProvider;
  }

  @Override
  public MainSettingsViewModelFactory get() {
    // Arguments are evaluated left to right, so the five providers run in this order. An exception
    // from one skips the rest and the module call.
    return providesMainSettingsViewModel(module, invokeSettingActionProvider.get(), changeSettingProvider.get(), selectSettingProvider.get(), changeSeekerSettingProvider.get(), appThemeSectionProvider.get());
  }

  public static MainActivityModule_ProvidesMainSettingsViewModelFactory create(
      MainActivityModule module, Provider<InvokeSettingAction> invokeSettingActionProvider,
      Provider<ChangeSetting> changeSettingProvider,
      Provider<SelectSetting> selectSettingProvider,
      Provider<ChangeSeekerSetting> changeSeekerSettingProvider,
      Provider<AppThemeSection> appThemeSectionProvider) {
    // create mirrors the constructor argument for argument. Because each provider has a distinct
    // type argument, reordering them will not compile.
    return new MainActivityModule_ProvidesMainSettingsViewModelFactory(module, invokeSettingActionProvider, changeSettingProvider, selectSettingProvider, changeSeekerSettingProvider, appThemeSectionProvider);
  }

  /**
   * Static entry that takes ready instances instead of providers. It lets the same construction
   * and null check be used without a Factory object.
   */
  public static MainSettingsViewModelFactory providesMainSettingsViewModel(MainActivityModule instance,
      InvokeSettingAction invokeSettingAction, ChangeSetting changeSetting,
      SelectSetting selectSetting, ChangeSeekerSetting changeSeekerSetting,
      AppThemeSection appThemeSection) {
    // A null from the module turns into a NullPointerException with this message, so the graph
    // never receives a null MainSettingsViewModelFactory.
    return Preconditions.checkNotNull(instance.providesMainSettingsViewModel(invokeSettingAction, changeSetting, selectSetting, changeSeekerSetting, appThemeSection), "Cannot return null from a non-@Nullable @Provides method");
  }
}
