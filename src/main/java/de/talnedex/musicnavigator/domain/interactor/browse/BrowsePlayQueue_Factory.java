/*
 * Produces BrowsePlayQueue interactors for Dagger. Its data dependency is a BrowseQueueRepository
 * rather than a BrowseRepository. That repository, a ThreadExecutor and a PostExecutionThread each
 * sit behind a Provider that is resolved only when get() is called.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;

import javax.inject.Provider;

public final class BrowsePlayQueue_Factory implements Factory<BrowsePlayQueue> {
  private final Provider<BrowseQueueRepository> browseQueueRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public BrowsePlayQueue_Factory(Provider<BrowseQueueRepository> browseQueueRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseQueueRepositoryProvider = browseQueueRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public BrowsePlayQueue get() {
    // Resolves the repository, executor and post-execution thread in that order and builds a new
    // interactor each time. A provider that throws stops the build.
    return newInstance(browseQueueRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static form of the constructor, taking the same three providers.
   */
  public static BrowsePlayQueue_Factory create(
      Provider<BrowseQueueRepository> browseQueueRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BrowsePlayQueue_Factory(browseQueueRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Goes straight to the constructor, so the arguments must be given in the constructor's order.
   */
  public static BrowsePlayQueue newInstance(BrowseQueueRepository browseQueueRepository,
      ThreadExecutor executor, PostExecutionThread postExecutionThread) {
    return new BrowsePlayQueue(browseQueueRepository, executor, postExecutionThread);
  }
}
