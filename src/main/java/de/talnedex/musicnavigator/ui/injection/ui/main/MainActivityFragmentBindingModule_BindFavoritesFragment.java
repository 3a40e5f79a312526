/*
 * Registers FavoritesFragment in the class-keyed injector map, with a factory that builds a
 * @PerFragment subcomponent on BrowseFragmentModule.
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
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment;

@Module(subcomponents = MainActivityFragmentBindingModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.class)
public abstract class MainActivityFragmentBindingModule_BindFavoritesFragment {
  private MainActivityFragmentBindingModule_BindFavoritesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent(modules = BrowseFragmentModule.class)
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {}
  }
}
