/*
 * Registers an injector for MainUIExtensionFragment. A subcomponent factory is bound into a map
 * keyed by the fragment's class, so a lookup by that class yields a factory for a @PerFragment
 * subcomponent that carries the CarusoMainActivityExtensionsModule bindings.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment;

@Module(subcomponents = CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment.MainUIExtensionFragmentSubcomponent.class)
public abstract class CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment {
  private CarusoMainActivityFragmentBindingModule_BindMainUIExtensionFragment() {}

  /**
   * Binding the factory into the class-keyed map is what lets the injector find this fragment;
   * without this entry, MainUIExtensionFragment has nothing to look up.
   */
  @Binds
  @IntoMap
  @ClassKey(MainUIExtensionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainUIExtensionFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = CarusoMainActivityExtensionsModule.class)
  public interface MainUIExtensionFragmentSubcomponent extends AndroidInjector<MainUIExtensionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainUIExtensionFragment> {}
  }
}
