/*
 * Fills the injected fields of a WlanWizardActivity from three providers. The
 * DaggerAppCompatActivity base gets its Android injector first. Then the wizard view-model factory
 * is set, and last the UI navigator. Each provider is read once per injectMembers call, so how its
 * binding is scoped decides whether activities share an object. The static inject methods let a
 * caller set one field without a provider.
 */
package de.talnedex.musicnavigator.ui.wlanwizard;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory;
import de.talnedex.musicnavigator.ui.UINavigator;

import javax.inject.Provider;

public final class WlanWizardActivity_MembersInjector implements MembersInjector<WlanWizardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WlanWizardViewModelFactory> wizardViewModelFactoryProvider;

  private final Provider<UINavigator> uiNavigatorProvider;

  public WlanWizardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WlanWizardViewModelFactory> wizardViewModelFactoryProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.wizardViewModelFactoryProvider = wizardViewModelFactoryProvider;
    this.uiNavigatorProvider = uiNavigatorProvider;
  }

  public static MembersInjector<WlanWizardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WlanWizardViewModelFactory> wizardViewModelFactoryProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    return new WlanWizardActivity_MembersInjector(androidInjectorProvider, wizardViewModelFactoryProvider, uiNavigatorProvider);
  }

  @Override
  public void injectMembers(WlanWizardActivity instance) {
    // The base-class injector is set before either field of this activity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWizardViewModelFactory(instance, wizardViewModelFactoryProvider.get());
    injectUiNavigator(instance, uiNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null argument is stored
   * unchanged.
   */
  public static void injectWizardViewModelFactory(
      WlanWizardActivity instance, WlanWizardViewModelFactory wizardViewModelFactory) {
    instance.wizardViewModelFactory = wizardViewModelFactory;
  }

  /**
   * Same direct assignment, for the navigator field.
   */
  public static void injectUiNavigator(WlanWizardActivity instance, UINavigator uiNavigator) {
    instance.uiNavigator = uiNavigator;
  }
}
