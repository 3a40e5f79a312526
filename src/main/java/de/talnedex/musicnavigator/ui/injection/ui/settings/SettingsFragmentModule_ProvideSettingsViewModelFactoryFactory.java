/*
 * Supplies SettingsViewModelFactory to the Dagger graph by calling SettingsFragmentModule's
 * provideSettingsViewModelFactory with six settings use cases. The module and one provider per use
 * case are fixed at construction, either directly or through create. Each get resolves all six
 * providers in declaration order and forwards the results to the static helper, which calls the
 * module and fails on a null result. The class keeps no other state and caches nothing.
 */
package de.talnedex.musicnavigator.ui.injection.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.settings.BrowseSettingRow;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRoot;
import de.talnedex.musicnavigator.domain.interactor.settings.GetSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingConfirmedAction;
import de.talnedex.musicnavigator.domain.interactor.settings.SendEnterCommand;
import de.talnedex.musicnavigator.domain.interactor.settings.SendLeaveCommand;
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory;

import javax.inject.Provider;

public final class SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory implements Factory<SettingsViewModelFactory> {
  private final SettingsFragmentModule module;

  /**
   * There is one provider per use case, read only in get, so wiring this factory does not
   * construct any use case.
   */
  private final Provider<GetSettingsRoot> getSettingsRootProvider;

  private final Provider<GetSettingsRows> getSettingsRowsProvider;

  private final Provider<BrowseSettingRow> browseSettingRowProvider;

  private final Provider<InvokeSettingConfirmedAction> invokeSettingConfirmedActionProvider;

  private final Provider<SendEnterCommand> sendEnterCommandProvider;

  private final Provider<SendLeaveCommand> sendLeaveCommandProvider;

  public SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory(
      SettingsFragmentModule module, Provider<GetSettingsRoot> getSettingsRootProvider,
      Provider<GetSettingsRows> getSettingsRowsProvider,
      Provider<BrowseSettingRow> browseSettingRowProvider,
      Provider<InvokeSettingConfirmedAction> invokeSettingConfirmedActionProvider,
      Provider<SendEnterCommand> sendEnterCommandProvider,
      Provider<SendLeaveCommand> sendLeaveCommandProvider) {
    this.module = module;
    this.getSettingsRootProvider = getSettingsRootProvider;
    this.getSettingsRowsProvider = getSettingsRowsProvider;
    this.browseSettingRowProvider = browseSettingRowProvider;
    this.invokeSettingConfirmedActionProvider = invokeSettingConfirmedActionProvider;
    this.sendEnterCommandProvider = sendEnterCommandProvider;
    this.sendLeaveCommandProvider = sendLeaveCommandProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    // The order is root, rows, browse row, confirmed action, enter command, leave command,
    // matching the module method. All six types differ, so a misordered call does not compile.
    return provideSettingsViewModelFactory(module, getSettingsRootProvider.get(), getSettingsRowsProvider.get(), browseSettingRowProvider.get(), invokeSettingConfirmedActionProvider.get(), sendEnterCommandProvider.get(), sendLeaveCommandProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same seven arguments in the same order.
   */
  public static SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory create(
      SettingsFragmentModule module, Provider<GetSettingsRoot> getSettingsRootProvider,
      Provider<GetSettingsRows> getSettingsRowsProvider,
      Provider<BrowseSettingRow> browseSettingRowProvider,
      Provider<InvokeSettingConfirmedAction> invokeSettingConfirmedActionProvider,
      Provider<SendEnterCommand> sendEnterCommandProvider,
      Provider<SendLeaveCommand> sendLeaveCommandProvider) {
    return new SettingsFragmentModule_ProvideSettingsViewModelFactoryFactory(module, getSettingsRootProvider, getSettingsRowsProvider, browseSettingRowProvider, invokeSettingConfirmedActionProvider, sendEnterCommandProvider, sendLeaveCommandProvider);
  }

  /**
   * Lets callers that already hold resolved use cases build the view model factory without
   * providers, still with the null check.
   */
  public static SettingsViewModelFactory provideSettingsViewModelFactory(
      SettingsFragmentModule instance, GetSettingsRoot getSettingsRoot,
      GetSettingsRows getSettingsRows, BrowseSettingRow browseSettingRow,
      InvokeSettingConfirmedAction invokeSettingConfirmedAction, SendEnterCommand sendEnterCommand,
      SendLeaveCommand sendLeaveCommand) {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideSettingsViewModelFactory(getSettingsRoot, getSettingsRows, browseSettingRow, invokeSettingConfirmedAction, sendEnterCommand, sendLeaveCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
