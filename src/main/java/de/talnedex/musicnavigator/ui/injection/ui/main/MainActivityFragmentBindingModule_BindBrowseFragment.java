/*
 * Registers ContainerBrowseFragment for injection, binding a factory under the fragment's class
 * key that creates a @PerFragment subcomponent built from BrowseFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;

@Module(subcomponents = MainActivityFragmentBindingModule_BindBrowseFragment.ContainerBrowseFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindBrowseFragment {
  private MainActivityFragmentBindingModule_BindBrowseFragment() {}

  /**
   * The map key is ContainerBrowseFragment, though the module's method name says BrowseFragment.
   * Lookups go by the key, not by the name.
   */
  @Binds
  @IntoMap
  @ClassKey(ContainerBrowseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContainerBrowseFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = BrowseFragmentModule.class)
  public interface ContainerBrowseFragmentSubcomponent extends AndroidInjector<ContainerBrowseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContainerBrowseFragment> {}
  }
}
