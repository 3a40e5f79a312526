/*
 * Supplies GetListContextMenu through the dagger.internal.Factory contract, from three stored
 * javax.inject providers: a BrowseRepository, a ThreadExecutor and a PostExecutionThread. The
 * providers are resolved lazily, once per get() call. Their results go straight to the
 * GetListContextMenu constructor in that fixed order.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetListContextMenu_Factory implements Factory<GetListContextMenu> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetListContextMenu_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Every call asks all three providers again and builds a separate GetListContextMenu. Sharing
   * between results depends on the bindings.
   */
  @Override
  public GetListContextMenu get() {
    return new GetListContextMenu(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetListContextMenu_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetListContextMenu_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds without providers from already resolved arguments.
   */
  public static GetListContextMenu newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetListContextMenu(repository, executor, thread);
  }
}
