/*
 * Registers PlaylistsFragment in the class-keyed injector map, pointing to a factory for a
 * @PerFragment subcomponent built from BrowseFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindPlaylistsFragment.PlaylistsFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindPlaylistsFragment {
  private MainActivityFragmentBindingModule_BindPlaylistsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlaylistsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaylistsFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = BrowseFragmentModule.class)
  public interface PlaylistsFragmentSubcomponent extends AndroidInjector<PlaylistsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaylistsFragment> {}
  }
}
