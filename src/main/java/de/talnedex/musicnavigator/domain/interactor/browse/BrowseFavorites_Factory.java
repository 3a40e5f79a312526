/*
 * Builds BrowseFavorites interactors for Dagger from a BrowseRepository, a ThreadExecutor and a
 * PostExecutionThread, each held behind a Provider until get() is called. get() resolves the three
 * and forwards them through newInstance to the constructor, so every request produces a new
 * interactor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class BrowseFavorites_Factory implements Factory<BrowseFavorites> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * No argument is checked, so a null provider shows up only as a NullPointerException once get()
   * runs.
   */
  public BrowseFavorites_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BrowseFavorites get() {
    // The providers are called in the order repository, executor, post-execution thread.
    return newInstance(browseRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static BrowseFavorites_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BrowseFavorites_Factory(browseRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers pass ready-made repository and thread objects directly, skipping the providers.
   */
  public static BrowseFavorites newInstance(BrowseRepository browseRepository,
      ThreadExecutor executor, PostExecutionThread postExecutionThread) {
    return new BrowseFavorites(browseRepository, executor, postExecutionThread);
  }
}
