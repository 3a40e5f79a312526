/*
 * Builds GetPlaySources interactors for Dagger. The three providers, for the SourceRepository, the
 * ThreadExecutor and the PostExecutionThread, are captured once. Every get call asks each of them
 * for a value and passes the three values to newInstance, which constructs the interactor.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class GetPlaySources_Factory implements Factory<GetPlaySources> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * No provider is checked for null here; a null one fails with a NullPointerException only when
   * get dereferences it.
   */
  public GetPlaySources_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetPlaySources get() {
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetPlaySources_Factory create(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetPlaySources_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Static path for callers that hold the three dependencies directly.
   */
  public static GetPlaySources newInstance(SourceRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetPlaySources(repository, executor, thread);
  }
}
