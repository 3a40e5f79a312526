/*
 * Registers the injector for SetupDeviceFragment: a fragment-scoped subcomponent using
 * SetupDeviceFragmentModule, whose factory is bound into the class-keyed map of AndroidInjector
 * factories under the fragment's class.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule;

@Module(subcomponents = StartupFragmentBindingModule_BindSetupDeviceFragment.SetupDeviceFragmentSubcomponent.class)
public abstract class StartupFragmentBindingModule_BindSetupDeviceFragment {
  private StartupFragmentBindingModule_BindSetupDeviceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SetupDeviceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetupDeviceFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = SetupDeviceFragmentModule.class)
  public interface SetupDeviceFragmentSubcomponent extends AndroidInjector<SetupDeviceFragment> {
    /**
     * Its create method takes the fragment instance, which then becomes available to the bindings
     * of SetupDeviceFragmentModule.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetupDeviceFragment> {}
  }
}
