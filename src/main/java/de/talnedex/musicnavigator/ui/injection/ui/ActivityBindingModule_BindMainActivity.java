/*
 * Registers MainActivity's subcomponent factory in dagger.android's injector map. Injecting a
 * MainActivity then looks up its class and builds a MainActivitySubcomponent. That subcomponent
 * installs the same three modules listed for MainActivity in ActivityBindingModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityFragmentBindingModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule;
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule;
import de.talnedex.musicnavigator.ui.main.MainActivity;

@Module(subcomponents = ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMainActivity {
  private ActivityBindingModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
        MainActivityModule.class,
        MainActivityFragmentBindingModule.class,
        CarusoMainActivityFragmentBindingModule.class
      })
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
