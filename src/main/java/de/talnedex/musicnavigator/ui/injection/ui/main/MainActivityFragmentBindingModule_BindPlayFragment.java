/*
 * Registers PlayFragment for injection by mapping its class to the factory of a @PerFragment
 * subcomponent that installs PlayFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.play.PlayFragmentModule;
import de.talnedex.musicnavigator.ui.play.PlayFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindPlayFragment.PlayFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindPlayFragment {
  private MainActivityFragmentBindingModule_BindPlayFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlayFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = PlayFragmentModule.class)
  public interface PlayFragmentSubcomponent extends AndroidInjector<PlayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayFragment> {}
  }
}
