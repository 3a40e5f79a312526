/*
 * Registers the injector for WelcomeFragment: a subcomponent scoped per fragment and built from
 * WelcomeFragmentModule, with its factory bound into the class-keyed AndroidInjector factory map.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment;

@Module(subcomponents = StartupFragmentBindingModule_BindWelcomeFragment.WelcomeFragmentSubcomponent.class)
public abstract class StartupFragmentBindingModule_BindWelcomeFragment {
  private StartupFragmentBindingModule_BindWelcomeFragment() {}

  /**
   * The map key must match the class the injector is requested for, here WelcomeFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = WelcomeFragmentModule.class)
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
  }
}
