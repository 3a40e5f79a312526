/*
 * Supplies SendLogsViewModelFactory by delegating to SendLogsFragmentModule with the two
 * log-collection use cases. The constructor and create store the module and providers. get
 * resolves both providers on each call and passes the results through the static helper, which
 * calls the module and rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectLogs;
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory;

import javax.inject.Provider;

public final class SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory implements Factory<SendLogsViewModelFactory> {
  private final SendLogsFragmentModule module;

  private final Provider<CollectLogs> collectLogsProvider;

  private final Provider<CollectAppLogs> collectAppLogsProvider;

  public SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory(
      SendLogsFragmentModule module, Provider<CollectLogs> collectLogsProvider,
      Provider<CollectAppLogs> collectAppLogsProvider) {
    this.module = module;
    this.collectLogsProvider = collectLogsProvider;
    this.collectAppLogsProvider = collectAppLogsProvider;
  }

  @Override
  public SendLogsViewModelFactory get() {
    // Both providers are asked for a value on every get, so unscoped use cases are created anew
    // each time a factory is requested.
    return providesSendLogsViewModelFactory(module, collectLogsProvider.get(), collectAppLogsProvider.get());
  }

  public static SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory create(
      SendLogsFragmentModule module, Provider<CollectLogs> collectLogsProvider,
      Provider<CollectAppLogs> collectAppLogsProvider) {
    return new SendLogsFragmentModule_ProvidesSendLogsViewModelFactoryFactory(module, collectLogsProvider, collectAppLogsProvider);
  }

  public static SendLogsViewModelFactory providesSendLogsViewModelFactory(
      SendLogsFragmentModule instance, CollectLogs collectLogs, CollectAppLogs collectAppLogs) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesSendLogsViewModelFactory(collectLogs, collectAppLogs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
