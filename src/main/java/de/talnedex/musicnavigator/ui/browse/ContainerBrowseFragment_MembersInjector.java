/*
 * Sets up a ContainerBrowseFragment's dependencies from three providers. These are the
 * DaggerFragment Android injector, the browse view model factory it inherits from
 * BaseBrowseFragment, and its own ContainerBrowseAdapter. It follows the album injector's pattern
 * but has no ThemeUtils.
 */
package de.talnedex.musicnavigator.ui.browse;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;

import javax.inject.Provider;

public final class ContainerBrowseFragment_MembersInjector implements MembersInjector<ContainerBrowseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider;

  /**
   * Resolved on each injectMembers call, never in the constructor.
   */
  private final Provider<ContainerBrowseAdapter> adapterProvider;

  public ContainerBrowseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<ContainerBrowseAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseFragmentViewModelFactoryProvider = browseFragmentViewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContainerBrowseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<ContainerBrowseAdapter> adapterProvider) {
    return new ContainerBrowseFragment_MembersInjector(androidInjectorProvider, browseFragmentViewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContainerBrowseFragment instance) {
    // Order runs from the top of the class hierarchy down: DaggerFragment, then
    // BaseBrowseFragment, then this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Reusing the base injector's static method keeps the inherited field written in one place.
    BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(instance, browseFragmentViewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the adapter field directly; calling it again replaces the earlier adapter.
   */
  public static void injectAdapter(
      ContainerBrowseFragment instance, ContainerBrowseAdapter adapter) {
    instance.adapter = adapter;
  }
}
