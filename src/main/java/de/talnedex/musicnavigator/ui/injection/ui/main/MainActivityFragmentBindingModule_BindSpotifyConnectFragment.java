/*
 * Registers SpotifyConnectPopup for injection, mapping its class to a factory for a @PerFragment
 * subcomponent that installs no modules.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup;

@Module(subcomponents = MainActivityFragmentBindingModule_BindSpotifyConnectFragment.SpotifyConnectPopupSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindSpotifyConnectFragment {
  private MainActivityFragmentBindingModule_BindSpotifyConnectFragment() {}

  /**
   * The key is the popup class, even though the module's method name ends in Fragment. Injection
   * is looked up by this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SpotifyConnectPopup.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SpotifyConnectPopupSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface SpotifyConnectPopupSubcomponent extends AndroidInjector<SpotifyConnectPopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpotifyConnectPopup> {}
  }
}
