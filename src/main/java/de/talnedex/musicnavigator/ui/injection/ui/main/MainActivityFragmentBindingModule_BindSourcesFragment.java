/*
 * Registers SourcesFragment in the class-keyed injector map, with a factory for a @PerFragment
 * subcomponent built from SourcesFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.SourcesFragmentModule;
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindSourcesFragment.SourcesFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindSourcesFragment {
  private MainActivityFragmentBindingModule_BindSourcesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SourcesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SourcesFragmentSubcomponent.Factory builder);

  /**
   * SourcesFragmentModule provides both SourcesFragmentViewModelFactory and
   * SourcesFragmentDevicesViewModelFactory. This subcomponent must therefore be able to reach
   * every use case those two methods take.
   */
  @PerFragment
  @Subcomponent(modules = SourcesFragmentModule.class)
  public interface SourcesFragmentSubcomponent extends AndroidInjector<SourcesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SourcesFragment> {}
  }
}
