/*
 * Registers SearchFragment under its class key, with a factory for a @PerFragment subcomponent
 * built from SearchFragmentModule.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.talnedex.musicnavigator.ui.browse.search.SearchFragment;
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment;
import de.talnedex.musicnavigator.ui.injection.ui.browse.SearchFragmentModule;

@Module(subcomponents = MainActivityFragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindSearchFragment {
  private MainActivityFragmentBindingModule_BindSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  /**
   * Unlike the album, container, favorites and playlists fragments, SearchFragment installs
   * SearchFragmentModule rather than BrowseFragmentModule. Changes to that module do not reach
   * those other subcomponents.
   */
  @PerFragment
  @Subcomponent(modules = SearchFragmentModule.class)
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
