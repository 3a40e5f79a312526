/*
 * Supplies GetQueueBrowseRows through the dagger.internal.Factory contract. Its repository
 * provider yields a BrowseQueueRepository, and it also holds providers for a ThreadExecutor and a
 * PostExecutionThread. Providers are only stored at construction. Each get() resolves the three
 * and passes them in that order to the GetQueueBrowseRows constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;

import javax.inject.Provider;

public final class GetQueueBrowseRows_Factory implements Factory<GetQueueBrowseRows> {
  private final Provider<BrowseQueueRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetQueueBrowseRows_Factory(Provider<BrowseQueueRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Each call produces a new GetQueueBrowseRows. Whether its dependencies are reused across calls
   * depends on the provider bindings.
   */
  @Override
  public GetQueueBrowseRows get() {
    return new GetQueueBrowseRows(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static GetQueueBrowseRows_Factory create(Provider<BrowseQueueRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetQueueBrowseRows_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds from ready values instead of providers.
   */
  public static GetQueueBrowseRows newInstance(BrowseQueueRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetQueueBrowseRows(repository, executor, thread);
  }
}
