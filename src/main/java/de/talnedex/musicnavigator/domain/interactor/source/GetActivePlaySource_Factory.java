/*
 * Builds GetActivePlaySource interactors for Dagger from providers of the SourceRepository, the
 * ThreadExecutor and the PostExecutionThread. get pulls one value from each provider in that
 * order. newInstance forwards the values to the GetActivePlaySource constructor in the same order.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class GetActivePlaySource_Factory implements Factory<GetActivePlaySource> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetActivePlaySource_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetActivePlaySource get() {
    // Each call constructs a fresh interactor; only the stored providers persist between calls, so
    // the factory holds no per-call state.
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetActivePlaySource_Factory create(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetActivePlaySource_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * The parameter order, repository then executor then thread, must match the GetActivePlaySource
   * constructor, since the values are passed through by position.
   */
  public static GetActivePlaySource newInstance(SourceRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new GetActivePlaySource(repository, executor, thread);
  }
}
