/*
 * Fills the injected fields of a SettingsFragment from two providers: injectMembers gives the
 * DaggerFragment base its Android injector, then sets the settings view-model factory. Each
 * provider is read with get() once per injectMembers call, so the scope of its binding decides
 * whether fragments share one instance.
 */
package de.talnedex.musicnavigator.ui.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsViewModelFactoryProvider = settingsViewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, settingsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The DaggerFragment base gets its injector before the fragment's own field is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSettingsViewModelFactory(instance, settingsViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the field without a provider. It assigns the field directly, so
   * that field must be visible from this package.
   */
  public static void injectSettingsViewModelFactory(
      SettingsFragment instance, SettingsViewModelFactory settingsViewModelFactory) {
    instance.settingsViewModelFactory = settingsViewModelFactory;
  }
}
