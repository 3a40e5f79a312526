/*
 * Supplies GetContextMenu instances through the dagger.internal.Factory contract, using stored
 * providers for a BrowseRepository, a ThreadExecutor and a PostExecutionThread. No provider is
 * called until get(). At that point each one is read once, and the three results go to the
 * GetContextMenu constructor in repository, executor, thread order.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetContextMenu_Factory implements Factory<GetContextMenu> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetContextMenu_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Each call yields a separate GetContextMenu. Any sharing of the repository or threads between
   * calls depends on the provider bindings.
   */
  @Override
  public GetContextMenu get() {
    return new GetContextMenu(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetContextMenu_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetContextMenu_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Direct construction from already resolved dependencies, bypassing the providers.
   */
  public static GetContextMenu newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetContextMenu(repository, executor, thread);
  }
}
