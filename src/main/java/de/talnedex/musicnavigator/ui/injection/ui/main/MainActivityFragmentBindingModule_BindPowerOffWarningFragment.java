/*
 * Registers PowerOffWarningFragment for injection. Its class key selects a factory that creates a
 * @PerFragment subcomponent installing PowerOffWarningModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.main.sources.PowerOffWarningModule;
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindPowerOffWarningFragment.PowerOffWarningFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindPowerOffWarningFragment {
  private MainActivityFragmentBindingModule_BindPowerOffWarningFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PowerOffWarningFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PowerOffWarningFragmentSubcomponent.Factory builder);

  /**
   * PowerOffWarningModule is empty, so the subcomponent contributes no bindings of its own and the
   * fragment draws on the parent graph.
   */
  @PerFragment
  @Subcomponent(modules = PowerOffWarningModule.class)
  public interface PowerOffWarningFragmentSubcomponent extends AndroidInjector<PowerOffWarningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PowerOffWarningFragment> {}
  }
}
