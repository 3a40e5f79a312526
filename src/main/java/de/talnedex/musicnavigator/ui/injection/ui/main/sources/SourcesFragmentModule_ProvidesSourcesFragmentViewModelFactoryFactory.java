/*
 * Supplies SourcesFragmentViewModelFactory by calling a SourcesFragmentModule provider method with
 * three play-source use cases. Construction only records the module and the providers. get
 * resolves each provider at call time and hands the results to the static helper, which enforces a
 * non-null return. Nothing is memoized, so each get call repeats the module call.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main.sources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource;
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources;
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModelFactory;

import javax.inject.Provider;

public final class SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory implements Factory<SourcesFragmentViewModelFactory> {
  private final SourcesFragmentModule module;

  /**
   * Providers are held instead of instances, so each get obtains dependencies lazily and according
   * to their own scoping.
   */
  private final Provider<GetPlaySources> getPlaySourcesProvider;

  private final Provider<SetPlaySources> setPlaySourcesProvider;

  private final Provider<GetActivePlaySource> getActivePlaySourceProvider;

  public SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory(
      SourcesFragmentModule module, Provider<GetPlaySources> getPlaySourcesProvider,
      Provider<SetPlaySources> setPlaySourcesProvider,
      Provider<GetActivePlaySource> getActivePlaySourceProvider) {
    this.module = module;
    this.getPlaySourcesProvider = getPlaySourcesProvider;
    this.setPlaySourcesProvider = setPlaySourcesProvider;
    this.getActivePlaySourceProvider = getActivePlaySourceProvider;
  }

  @Override
  public SourcesFragmentViewModelFactory get() {
    // The order is play sources getter, setter, then active source, matching the module method's
    // parameters.
    return providesSourcesFragmentViewModelFactory(module, getPlaySourcesProvider.get(), setPlaySourcesProvider.get(), getActivePlaySourceProvider.get());
  }

  public static SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory create(
      SourcesFragmentModule module, Provider<GetPlaySources> getPlaySourcesProvider,
      Provider<SetPlaySources> setPlaySourcesProvider,
      Provider<GetActivePlaySource> getActivePlaySourceProvider) {
    return new SourcesFragmentModule_ProvidesSourcesFragmentViewModelFactoryFactory(module, getPlaySourcesProvider, setPlaySourcesProvider, getActivePlaySourceProvider);
  }

  public static SourcesFragmentViewModelFactory providesSourcesFragmentViewModelFactory(
      SourcesFragmentModule instance, GetPlaySources getPlaySources, SetPlaySources setPlaySources,
      GetActivePlaySource getActivePlaySource) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null injection.
    return Preconditions.checkNotNull(instance.providesSourcesFragmentViewModelFactory(getPlaySources, setPlaySources, getActivePlaySource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
