/*
 * Creates the SetupDeviceViewModelFactory from CancelDeviceSetup and FinishDeviceSetup, both
 * device interactors, and GetPlaySources from the source interactor package. get() fetches the
 * three from their providers. The static provideSetupDeviceViewModelFactory then passes them to
 * SetupDeviceFragmentModule and throws if the module returns null.
 */
package de.talnedex.musicnavigator.ui.injection.ui.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.CancelDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.device.FinishDeviceSetup;
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources;
import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory;

import javax.inject.Provider;

public final class SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory implements Factory<SetupDeviceViewModelFactory> {
  private final SetupDeviceFragmentModule module;

  private final Provider<CancelDeviceSetup> cancelDeviceSetupProvider;

  private final Provider<FinishDeviceSetup> finishDeviceSetupProvider;

  /**
   * GetPlaySources is the one input that comes from outside the device interactor package.
   */
  private final Provider<GetPlaySources> getPlaySourcesProvider;

  public SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory(
      SetupDeviceFragmentModule module, Provider<CancelDeviceSetup> cancelDeviceSetupProvider,
      Provider<FinishDeviceSetup> finishDeviceSetupProvider,
      Provider<GetPlaySources> getPlaySourcesProvider) {
    this.module = module;
    this.cancelDeviceSetupProvider = cancelDeviceSetupProvider;
    this.finishDeviceSetupProvider = finishDeviceSetupProvider;
    this.getPlaySourcesProvider = getPlaySourcesProvider;
  }

  @Override
  public SetupDeviceViewModelFactory get() {
    // Providers are resolved left to right, cancel first, then finish, then play sources, before
    // the module method runs; nothing is cached between calls.
    return provideSetupDeviceViewModelFactory(module, cancelDeviceSetupProvider.get(), finishDeviceSetupProvider.get(), getPlaySourcesProvider.get());
  }

  public static SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory create(
      SetupDeviceFragmentModule module, Provider<CancelDeviceSetup> cancelDeviceSetupProvider,
      Provider<FinishDeviceSetup> finishDeviceSetupProvider,
      Provider<GetPlaySources> getPlaySourcesProvider) {
    return new SetupDeviceFragmentModule_ProvideSetupDeviceViewModelFactoryFactory(module, cancelDeviceSetupProvider, finishDeviceSetupProvider, getPlaySourcesProvider);
  }

  public static SetupDeviceViewModelFactory provideSetupDeviceViewModelFactory(
      SetupDeviceFragmentModule instance, CancelDeviceSetup cancelDeviceSetup,
      FinishDeviceSetup finishDeviceSetup, GetPlaySources getPlaySources) {
    // A null result leads to a NullPointerException with this message instead of a null being
    // injected.
    return Preconditions.checkNotNull(instance.provideSetupDeviceViewModelFactory(cancelDeviceSetup, finishDeviceSetup, getPlaySources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
