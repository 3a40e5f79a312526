/*
 * Fills the injected fields of a StartupActivity. The Android injector goes to the
 * DaggerAppCompatActivity base, then the UI navigator is set, then the startup view-model factory.
 * The providers are kept from construction, and each is read once per injectMembers call. The
 * scoping of those bindings therefore decides whether activities share objects. create and the
 * constructor build the same injector. The static inject methods set one field without any
 * provider.
 */
package de.talnedex.musicnavigator.ui.startup;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory;
import de.talnedex.musicnavigator.ui.UINavigator;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UINavigator> uiNavigatorProvider;

  private final Provider<StartupViewModelFactory> viewModelFactoryProvider;

  public StartupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UINavigator> uiNavigatorProvider,
      Provider<StartupViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiNavigatorProvider = uiNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UINavigator> uiNavigatorProvider,
      Provider<StartupViewModelFactory> viewModelFactoryProvider) {
    return new StartupActivity_MembersInjector(androidInjectorProvider, uiNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // The base-class member is filled before this activity's own two fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiNavigator(instance, uiNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment to a package-visible field: whatever is passed, null included, is stored as
   * is.
   */
  public static void injectUiNavigator(StartupActivity instance, UINavigator uiNavigator) {
    instance.uiNavigator = uiNavigator;
  }

  /**
   * Same as injectUiNavigator, for the view-model factory field.
   */
  public static void injectViewModelFactory(
      StartupActivity instance, StartupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
