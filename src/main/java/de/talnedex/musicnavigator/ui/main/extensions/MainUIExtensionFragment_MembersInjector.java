/*
 * Fills the injectable fields of a MainUIExtensionFragment after the fragment already exists,
 * since the Android framework creates fragments rather than a constructor Dagger controls.
 * injectMembers first gives the fragment its DispatchingAndroidInjector through DaggerFragment's
 * injector, then sets the main-screen view model factory and the credentials view model factory.
 * All three providers are fixed at construction and are asked again on every injectMembers call,
 * so what the fragment receives depends on how each provider is scoped.
 */
package de.talnedex.musicnavigator.ui.main.extensions;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory;

import javax.inject.Provider;

public final class MainUIExtensionFragment_MembersInjector implements MembersInjector<MainUIExtensionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider;

  private final Provider<AirableCredentialsViewModelFactory> airableCredentialsViewModelFactoryProvider;

  public MainUIExtensionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<AirableCredentialsViewModelFactory> airableCredentialsViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.airableCredentialsViewModelFactoryProvider = airableCredentialsViewModelFactoryProvider;
  }

  public static MembersInjector<MainUIExtensionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<AirableCredentialsViewModelFactory> airableCredentialsViewModelFactoryProvider) {
    return new MainUIExtensionFragment_MembersInjector(androidInjectorProvider, mainViewModelFactoryProvider, airableCredentialsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainUIExtensionFragment instance) {
    // Delegates the DaggerFragment-level android injector field to that class's own injector
    // before this fragment's fields are set below.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectAirableCredentialsViewModelFactory(instance, airableCredentialsViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field has to be visible in this package. The
   * static form lets a caller set it from a ready value without a provider.
   */
  public static void injectMainViewModelFactory(MainUIExtensionFragment instance,
      MainActivityViewModelFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  /**
   * Same direct assignment for the credentials view model factory; a null argument simply leaves
   * the field null.
   */
  public static void injectAirableCredentialsViewModelFactory(MainUIExtensionFragment instance,
      AirableCredentialsViewModelFactory airableCredentialsViewModelFactory) {
    instance.airableCredentialsViewModelFactory = airableCredentialsViewModelFactory;
  }
}
