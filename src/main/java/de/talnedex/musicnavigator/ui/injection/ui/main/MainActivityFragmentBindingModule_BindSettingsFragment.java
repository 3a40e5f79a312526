/*
 * Registers SettingsFragment for injection by mapping its class to a factory that creates a
 * @PerFragment subcomponent on SettingsFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SettingsFragmentModule;
import de.talnedex.musicnavigator.ui.settings.SettingsFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindSettingsFragment {
  private MainActivityFragmentBindingModule_BindSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * SettingsFragmentModule's provideSettingsViewModelFactory method, wrapped by the provider class
   * in the settings package, makes SettingsViewModelFactory injectable here.
   */
  @PerFragment
  @Subcomponent(modules = SettingsFragmentModule.class)
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
