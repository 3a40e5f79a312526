/*
 * Produces CollectAppLogs use cases through Dagger's Factory interface from providers for the logs
 * repository, the thread executor and the post-execution thread. The static create wraps the
 * providers, get turns them into a new CollectAppLogs on every call, and newInstance builds one
 * from dependencies already in hand.
 */
package de.talnedex.musicnavigator.domain.interactor.logs;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;

import javax.inject.Provider;

public final class CollectAppLogs_Factory implements Factory<CollectAppLogs> {
  private final Provider<LogsRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * Null providers are not rejected here; a NullPointerException only surfaces later, when get
   * dereferences them.
   */
  public CollectAppLogs_Factory(Provider<LogsRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public CollectAppLogs get() {
    // No instance is cached, so two calls give two distinct CollectAppLogs objects, even if the
    // providers return shared dependencies.
    return new CollectAppLogs(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static CollectAppLogs_Factory create(Provider<LogsRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new CollectAppLogs_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static CollectAppLogs newInstance(LogsRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new CollectAppLogs(repository, executor, thread);
  }
}
