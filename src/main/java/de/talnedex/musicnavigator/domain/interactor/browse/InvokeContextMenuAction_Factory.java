/*
 * Supplies InvokeContextMenuAction through the dagger.internal.Factory contract, holding providers
 * for a BrowseRepository, a ThreadExecutor and a PostExecutionThread. Nothing is resolved when the
 * factory is built. Each get() reads every provider once and passes the values positionally to the
 * InvokeContextMenuAction constructor, so that constructor's parameter order must stay repository,
 * executor, thread.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class InvokeContextMenuAction_Factory implements Factory<InvokeContextMenuAction> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public InvokeContextMenuAction_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Builds a new InvokeContextMenuAction per call. How its dependencies are shared between calls
   * depends on the provider bindings.
   */
  @Override
  public InvokeContextMenuAction get() {
    return new InvokeContextMenuAction(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static InvokeContextMenuAction_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new InvokeContextMenuAction_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Direct construction from resolved values, skipping the providers.
   */
  public static InvokeContextMenuAction newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new InvokeContextMenuAction(repository, executor, thread);
  }
}
