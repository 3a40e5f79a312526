/*
 * Registers ConfiguredDevicesDialog for injection. Its class maps to a factory that creates a
 * @PerFragment subcomponent holding ConfiguredDevicesModule, keyed by the dialog class like the
 * other fragments in this package.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.ConfiguredDevicesModule;
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog;

@Module(subcomponents = MainActivityFragmentBindingModule_BindConfiguredDevicesDialog.ConfiguredDevicesDialogSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindConfiguredDevicesDialog {
  private MainActivityFragmentBindingModule_BindConfiguredDevicesDialog() {}

  @Binds
  @IntoMap
  @ClassKey(ConfiguredDevicesDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfiguredDevicesDialogSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = ConfiguredDevicesModule.class)
  public interface ConfiguredDevicesDialogSubcomponent extends AndroidInjector<ConfiguredDevicesDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfiguredDevicesDialog> {}
  }
}
