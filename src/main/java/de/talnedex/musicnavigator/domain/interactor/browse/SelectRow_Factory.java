/*
 * Supplies SelectRow through the dagger.internal.Factory contract. Unlike the other factories in
 * this package, it holds four providers: a BrowseRepository, a BrowseQueueRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are only stored at construction. Each
 * get() resolves all four and passes them in that order to the SelectRow constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class SelectRow_Factory implements Factory<SelectRow> {
  private final Provider<BrowseRepository> repositoryProvider;

  /**
   * Second dependency. Its position between the BrowseRepository and the executor must match
   * SelectRow's constructor.
   */
  private final Provider<BrowseQueueRepository> queueRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SelectRow_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<BrowseQueueRepository> queueRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Each call asks all four providers again and builds a new SelectRow. Whether both repositories
   * are shared across calls depends on the bindings.
   */
  @Override
  public SelectRow get() {
    return new SelectRow(repositoryProvider.get(), queueRepositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static SelectRow_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<BrowseQueueRepository> queueRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new SelectRow_Factory(repositoryProvider, queueRepositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds from the four resolved values in the same order as get(), with no provider lookup.
   */
  public static SelectRow newInstance(BrowseRepository repository, BrowseQueueRepository queueRepository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new SelectRow(repository, queueRepository, executor, thread);
  }
}
