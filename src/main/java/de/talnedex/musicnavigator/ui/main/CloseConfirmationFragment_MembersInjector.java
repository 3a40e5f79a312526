/*
 * Fills the injectable fields of a CloseConfirmationFragment once it exists: injectMembers takes
 * one value from each provider and writes it into the instance, first the Android injector for the
 * DaggerAppCompatDialogFragment base, then the view model factory.
 */
package de.talnedex.musicnavigator.ui.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory;

import javax.inject.Provider;

public final class CloseConfirmationFragment_MembersInjector implements MembersInjector<CloseConfirmationFragment> {
  /**
   * get() is called on every injectMembers call, so whether two fragments share a value depends on
   * the provider's binding scope, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CloseConfirmationVieModelFactory> viewModelFactoryProvider;

  public CloseConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CloseConfirmationVieModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CloseConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CloseConfirmationVieModelFactory> viewModelFactoryProvider) {
    return new CloseConfirmationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CloseConfirmationFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      CloseConfirmationFragment instance, CloseConfirmationVieModelFactory viewModelFactory) {
    // Direct field write with no null check; the fragment field must stay visible to this package
    // for this to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
