/*
 * Builds a CloseConfirmationVieModelFactory for Dagger by calling
 * MainActivityModule.providesCloseConfirmationViewModel with three use cases. The constructor only
 * stores the module and the three providers. Each get() resolves GetQueueActive, ClearAirableCache
 * and ClearQueue, passes them through the static helper, and throws if the module returns null.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.ClearAirableCache;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesCloseConfirmationViewModelFactory implements Factory<CloseConfirmationVieModelFactory> {
  /**
   * The same module object serves every get(), while the three use cases are looked up anew on
   * each call.
   */
  private final MainActivityModule module;

  private final Provider<GetQueueActive> getQueueActiveProvider;

  private final Provider<ClearAirableCache> clearAirableCacheProvider;

  private final Provider<ClearQueue> clearQueueProvider;

  public MainActivityModule_ProvidesCloseConfirmationViewModelFactory(MainActivityModule module,
      Provider<GetQueueActive> getQueueActiveProvider,
      Provider<ClearAirableCache> clearAirableCacheProvider,
      Provider<ClearQueue> clearQueueProvider) {
    this.module = module;
    this.getQueueActiveProvider = getQueueActiveProvider;
    this.clearAirableCacheProvider = clearAirableCacheProvider;
    this.clearQueueProvider = clearQueueProvider;
  }

  @Override
  public CloseConfirmationVieModelFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the later ones are never asked and the module is not called.
    return providesCloseConfirmationViewModel(module, getQueueActiveProvider.get(), clearAirableCacheProvider.get(), clearQueueProvider.get());
  }

  public static MainActivityModule_ProvidesCloseConfirmationViewModelFactory create(
      MainActivityModule module, Provider<GetQueueActive> getQueueActiveProvider,
      Provider<ClearAirableCache> clearAirableCacheProvider,
      Provider<ClearQueue> clearQueueProvider) {
    // Each provider parameter has a distinct type argument, so passing them to create in the wrong
    // order fails to compile.
    return new MainActivityModule_ProvidesCloseConfirmationViewModelFactory(module, getQueueActiveProvider, clearAirableCacheProvider, clearQueueProvider);
  }

  public static CloseConfirmationVieModelFactory providesCloseConfirmationViewModel(
      MainActivityModule instance, GetQueueActive getQueueActive,
      ClearAirableCache clearAirableCache, ClearQueue clearQueue) {
    // The module method must return non-null. A null becomes a NullPointerException with this
    // message instead of a null dependency.
    return Preconditions.checkNotNull(instance.providesCloseConfirmationViewModel(getQueueActive, clearAirableCache, clearQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
