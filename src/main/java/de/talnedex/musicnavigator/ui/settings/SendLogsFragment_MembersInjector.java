/*
 * Fills a SendLogsFragment with its Android injector, theme helper and view model factory. Its
 * base is the AppCompat dialog fragment from dagger.android, so the Android injector goes through
 * that class's injector rather than the plain fragment one. injectMembers calls each of the three
 * providers once, in that order.
 */
package de.talnedex.musicnavigator.ui.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory;
import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class SendLogsFragment_MembersInjector implements MembersInjector<SendLogsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeUtils> themeUtilsProvider;

  private final Provider<SendLogsViewModelFactory> sendLogsViewModelFactoryProvider;

  /**
   * Stores the providers; none is called until injectMembers.
   */
  public SendLogsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeUtils> themeUtilsProvider,
      Provider<SendLogsViewModelFactory> sendLogsViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeUtilsProvider = themeUtilsProvider;
    this.sendLogsViewModelFactoryProvider = sendLogsViewModelFactoryProvider;
  }

  public static MembersInjector<SendLogsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeUtils> themeUtilsProvider,
      Provider<SendLogsViewModelFactory> sendLogsViewModelFactoryProvider) {
    return new SendLogsFragment_MembersInjector(androidInjectorProvider, themeUtilsProvider, sendLogsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SendLogsFragment instance) {
    // Sets the base dialog fragment's field first, before the two fields of SendLogsFragment
    // itself.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeUtils(instance, themeUtilsProvider.get());
    injectSendLogsViewModelFactory(instance, sendLogsViewModelFactoryProvider.get());
  }

  public static void injectThemeUtils(SendLogsFragment instance, ThemeUtils themeUtils) {
    instance.themeUtils = themeUtils;
  }

  /**
   * Assigns the field directly with no null check; the field must be visible from this package.
   */
  public static void injectSendLogsViewModelFactory(
      SendLogsFragment instance, SendLogsViewModelFactory sendLogsViewModelFactory) {
    instance.sendLogsViewModelFactory = sendLogsViewModelFactory;
  }
}
