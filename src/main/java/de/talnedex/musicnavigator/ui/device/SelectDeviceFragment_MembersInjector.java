/*
 * Injects a SelectDeviceFragment: its DaggerFragment Android injector first, then its
 * viewModelFactory, each taken from a provider at injection time.
 */
package de.talnedex.musicnavigator.ui.device;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory;

import javax.inject.Provider;

public final class SelectDeviceFragment_MembersInjector implements MembersInjector<SelectDeviceFragment> {
  /**
   * Stored unresolved; get() is only called inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SelectDeviceViewModelFactory> viewModelFactoryProvider;

  public SelectDeviceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectDeviceViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that returns the instance typed as MembersInjector and builds a new
   * injector on each call.
   */
  public static MembersInjector<SelectDeviceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectDeviceViewModelFactory> viewModelFactoryProvider) {
    return new SelectDeviceFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectDeviceFragment instance) {
    // The base class field is set before the subclass field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns straight to the fragment's field, which therefore cannot be private.
   */
  public static void injectViewModelFactory(
      SelectDeviceFragment instance, SelectDeviceViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
