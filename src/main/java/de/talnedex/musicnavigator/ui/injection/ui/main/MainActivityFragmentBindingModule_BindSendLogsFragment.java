/*
 * Registers SendLogsFragment in the class-keyed injector map, with a factory for a @PerFragment
 * subcomponent whose module is SendLogsFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.settings.SendLogsFragmentModule;
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindSendLogsFragment.SendLogsFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindSendLogsFragment {
  private MainActivityFragmentBindingModule_BindSendLogsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SendLogsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SendLogsFragmentSubcomponent.Factory builder);

  /**
   * SendLogsFragmentModule's providesSendLogsViewModelFactory method, wrapped by the provider
   * class in the settings package, makes SendLogsViewModelFactory available inside this
   * subcomponent.
   */
  @PerFragment
  @Subcomponent(modules = SendLogsFragmentModule.class)
  public interface SendLogsFragmentSubcomponent extends AndroidInjector<SendLogsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendLogsFragment> {}
  }
}
