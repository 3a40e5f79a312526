/*
 * Supplies BrowseNavigateBack interactors for Dagger. The constructor keeps providers for a
 * BrowseRepository, a ThreadExecutor and a PostExecutionThread, and get() resolves them in that
 * order and passes them via newInstance to the BrowseNavigateBack constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

/**
 * The three providers are final and set once, so the factory can be shared across any number of
 * get() calls.
 */
public final class BrowseNavigateBack_Factory implements Factory<BrowseNavigateBack> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BrowseNavigateBack_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BrowseNavigateBack get() {
    // Every call creates a distinct interactor, so repeated requests do not return the same object
    // unless the caller caches it.
    return newInstance(browseRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static BrowseNavigateBack_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BrowseNavigateBack_Factory(browseRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Gives the same result as get() for callers that already hold the three dependencies.
   */
  public static BrowseNavigateBack newInstance(BrowseRepository browseRepository,
      ThreadExecutor executor, PostExecutionThread postExecutionThread) {
    return new BrowseNavigateBack(browseRepository, executor, postExecutionThread);
  }
}
