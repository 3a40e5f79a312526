/*
 * Maps AboutFragment's class to the factory of a fragment-scoped subcomponent, so the injector
 * found under that class can inject AboutFragment.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.settings.AboutFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindAboutFragment.AboutFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindAboutFragment {
  private MainActivityFragmentBindingModule_BindAboutFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
