/*
 * Adds StartupActivity to dagger.android's injector map. The entry keyed by StartupActivity.class
 * points at StartupActivitySubcomponent.Factory, which builds a subcomponent with
 * StartupActivityModule and StartupFragmentBindingModule installed.
 */
package de.talnedex.musicnavigator.ui.injection.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule;
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule;
import de.talnedex.musicnavigator.ui.startup.StartupActivity;

@Module(subcomponents = ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindStartupActivity {
  private ActivityBindingModule_BindStartupActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StartupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartupActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {StartupActivityModule.class, StartupFragmentBindingModule.class})
  public interface StartupActivitySubcomponent extends AndroidInjector<StartupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartupActivity> {}
  }
}
