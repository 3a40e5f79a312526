/*
 * Fills the injectable fields of a SourcesFragment after the fragment exists. The constructor or
 * create() only stores one Provider per dependency and calls none of them. injectMembers then asks
 * each Provider for a value in a fixed order and writes it into the fragment: first the Android
 * injector through the DaggerFragment injector, then the three view model factories, the adapter
 * and the external app helper. The static inject methods each set one field and can be called
 * alone. Whether a get() returns a new or a shared object depends on how that Provider was bound,
 * not on this class.
 */
package de.talnedex.musicnavigator.ui.main.sources;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory;
import de.talnedex.musicnavigator.ui.ExternalAppUtils;

import javax.inject.Provider;

public final class SourcesFragment_MembersInjector implements MembersInjector<SourcesFragment> {
  /**
   * Read only in injectMembers, where its value goes to the base fragment's field rather than to a
   * SourcesFragment field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SourcesFragmentViewModelFactory> viewModelSourcesFactoryProvider;

  private final Provider<SourcesFragmentDevicesViewModelFactory> viewModelDevicesFactoryProvider;

  private final Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider;

  private final Provider<SourcesAdapter> adapterProvider;

  private final Provider<ExternalAppUtils> externalAppUtilsProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public SourcesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SourcesFragmentViewModelFactory> viewModelSourcesFactoryProvider,
      Provider<SourcesFragmentDevicesViewModelFactory> viewModelDevicesFactoryProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<SourcesAdapter> adapterProvider,
      Provider<ExternalAppUtils> externalAppUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelSourcesFactoryProvider = viewModelSourcesFactoryProvider;
    this.viewModelDevicesFactoryProvider = viewModelDevicesFactoryProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.externalAppUtilsProvider = externalAppUtilsProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers need not name
   * this class.
   */
  public static MembersInjector<SourcesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SourcesFragmentViewModelFactory> viewModelSourcesFactoryProvider,
      Provider<SourcesFragmentDevicesViewModelFactory> viewModelDevicesFactoryProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<SourcesAdapter> adapterProvider,
      Provider<ExternalAppUtils> externalAppUtilsProvider) {
    return new SourcesFragment_MembersInjector(androidInjectorProvider, viewModelSourcesFactoryProvider, viewModelDevicesFactoryProvider, mainViewModelFactoryProvider, adapterProvider, externalAppUtilsProvider);
  }

  @Override
  public void injectMembers(SourcesFragment instance) {
    // The base fragment's injector is set before the fields of SourcesFragment itself. Every get()
    // runs on each call of injectMembers, so a fragment injected twice asks all six providers
    // twice.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelSourcesFactory(instance, viewModelSourcesFactoryProvider.get());
    injectViewModelDevicesFactory(instance, viewModelDevicesFactoryProvider.get());
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectExternalAppUtils(instance, externalAppUtilsProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectViewModelSourcesFactory(
      SourcesFragment instance, SourcesFragmentViewModelFactory viewModelSourcesFactory) {
    instance.viewModelSourcesFactory = viewModelSourcesFactory;
  }

  public static void injectViewModelDevicesFactory(
      SourcesFragment instance, SourcesFragmentDevicesViewModelFactory viewModelDevicesFactory) {
    instance.viewModelDevicesFactory = viewModelDevicesFactory;
  }

  public static void injectMainViewModelFactory(
      SourcesFragment instance, MainActivityViewModelFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  /**
   * The adapter instance comes from its Provider, so the fragment does not create one itself.
   */
  public static void injectAdapter(SourcesFragment instance, SourcesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectExternalAppUtils(
      SourcesFragment instance, ExternalAppUtils externalAppUtils) {
    instance.externalAppUtils = externalAppUtils;
  }
}
