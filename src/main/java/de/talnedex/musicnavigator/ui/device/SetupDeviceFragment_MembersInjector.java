/*
 * Fills a SetupDeviceFragment's dependencies from three providers, in this order: the
 * DaggerFragment Android injector, a SetupDeviceViewModelFactory and a SetupDeviceSourcesAdapter.
 */
package de.talnedex.musicnavigator.ui.device;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.device.SetupDeviceViewModelFactory;

import javax.inject.Provider;

public final class SetupDeviceFragment_MembersInjector implements MembersInjector<SetupDeviceFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SetupDeviceViewModelFactory> viewModelFactoryProvider;

  /**
   * Like the other providers, resolved only in injectMembers, once per fragment.
   */
  private final Provider<SetupDeviceSourcesAdapter> adapterProvider;

  public SetupDeviceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SetupDeviceViewModelFactory> viewModelFactoryProvider,
      Provider<SetupDeviceSourcesAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Returns a fresh injector on each call; no instance is cached.
   */
  public static MembersInjector<SetupDeviceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SetupDeviceViewModelFactory> viewModelFactoryProvider,
      Provider<SetupDeviceSourcesAdapter> adapterProvider) {
    return new SetupDeviceFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SetupDeviceFragment instance) {
    // The inherited DaggerFragment field comes first; viewModelFactory and adapter follow, each
    // from its own provider.get().
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Sets the field directly; usable with a ready factory where no provider exists.
   */
  public static void injectViewModelFactory(
      SetupDeviceFragment instance, SetupDeviceViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same for the adapter; a second call replaces the first adapter.
   */
  public static void injectAdapter(
      SetupDeviceFragment instance, SetupDeviceSourcesAdapter adapter) {
    instance.adapter = adapter;
  }
}
