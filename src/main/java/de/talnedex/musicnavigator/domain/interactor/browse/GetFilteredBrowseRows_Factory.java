/*
 * Supplies GetFilteredBrowseRows through the dagger.internal.Factory contract, from providers for
 * a BrowseRepository, a ThreadExecutor and a PostExecutionThread. Construction stores the
 * providers without calling them. Each get() then resolves all three and hands them, in
 * repository, executor, thread order, to the GetFilteredBrowseRows constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetFilteredBrowseRows_Factory implements Factory<GetFilteredBrowseRows> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetFilteredBrowseRows_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Returns a new GetFilteredBrowseRows every time. Whether the dependencies are the same objects
   * across calls depends on how the providers are bound.
   */
  @Override
  public GetFilteredBrowseRows get() {
    return new GetFilteredBrowseRows(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetFilteredBrowseRows_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetFilteredBrowseRows_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Same construction as get(), but from values the caller already holds.
   */
  public static GetFilteredBrowseRows newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetFilteredBrowseRows(repository, executor, thread);
  }
}
