/*
 * Registers the injector for SelectDeviceFragment: a subcomponent built from
 * SelectDeviceFragmentModule, whose factory goes into Dagger's class-keyed map of AndroidInjector
 * factories, where the dispatching injector looks it up by the fragment's class.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment;
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule;

@Module(subcomponents = StartupFragmentBindingModule_BindSelectDeviceFragment.SelectDeviceFragmentSubcomponent.class)
public abstract class StartupFragmentBindingModule_BindSelectDeviceFragment {
  private StartupFragmentBindingModule_BindSelectDeviceFragment() {}

  /**
   * The subcomponent factory itself becomes the map value under SelectDeviceFragment.class, and
   * Dagger rejects a second entry with the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectDeviceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDeviceFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = SelectDeviceFragmentModule.class)
  public interface SelectDeviceFragmentSubcomponent extends AndroidInjector<SelectDeviceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectDeviceFragment> {}
  }
}
