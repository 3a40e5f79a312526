/*
 * Supplies GetBrowseRows instances through the dagger.internal.Factory contract from three
 * javax.inject providers, for the BrowseRepository, the ThreadExecutor and the
 * PostExecutionThread. The constructor only stores the providers. Each get() reads all three and
 * passes the results, in that order, to the GetBrowseRows constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetBrowseRows_Factory implements Factory<GetBrowseRows> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetBrowseRows_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Builds a new GetBrowseRows on every call. Whether its dependencies are shared across calls
   * depends on how the three providers are bound.
   */
  @Override
  public GetBrowseRows get() {
    return new GetBrowseRows(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetBrowseRows_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetBrowseRows_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds from ready values instead of providers, with the same argument order as get().
   */
  public static GetBrowseRows newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetBrowseRows(repository, executor, thread);
  }
}
