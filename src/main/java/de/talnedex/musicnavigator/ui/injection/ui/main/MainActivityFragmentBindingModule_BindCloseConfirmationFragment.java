/*
 * Registers CloseConfirmationFragment in the class-keyed injector map, pointing to a factory for a
 * @PerFragment subcomponent that installs no modules of its own.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.main.CloseConfirmationFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindCloseConfirmationFragment.CloseConfirmationFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindCloseConfirmationFragment {
  private MainActivityFragmentBindingModule_BindCloseConfirmationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CloseConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CloseConfirmationFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface CloseConfirmationFragmentSubcomponent extends AndroidInjector<CloseConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CloseConfirmationFragment> {}
  }
}
