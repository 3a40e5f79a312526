/*
 * Registers AlbumBrowseFragment for injection. The class key selects a factory that builds a
 * @PerFragment subcomponent whose bindings come from BrowseFragmentModule plus what the parent
 * components expose.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment;
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.browse.BrowseFragmentModule;

@Module(subcomponents = MainActivityFragmentBindingModule_BindBrowseAlbumFragment.AlbumBrowseFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindBrowseAlbumFragment {
  private MainActivityFragmentBindingModule_BindBrowseAlbumFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AlbumBrowseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumBrowseFragmentSubcomponent.Factory builder);

  /**
   * BrowseFragmentModule is also installed for the container, favorites and playlists fragments,
   * so a change to it affects all four subcomponents.
   */
  @PerFragment
  @Subcomponent(modules = BrowseFragmentModule.class)
  public interface AlbumBrowseFragmentSubcomponent extends AndroidInjector<AlbumBrowseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumBrowseFragment> {}
  }
}
