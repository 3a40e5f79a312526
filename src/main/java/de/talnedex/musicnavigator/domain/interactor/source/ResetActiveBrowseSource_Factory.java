/*
 * Builds ResetActiveBrowseSource interactors for Dagger from a SourceRepository provider, a
 * ThreadExecutor provider and a PostExecutionThread provider. The constructor and the static
 * create method both just store the three providers. get then queries them in that order and
 * passes the results through newInstance into the ResetActiveBrowseSource constructor, producing a
 * new interactor on every call.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class ResetActiveBrowseSource_Factory implements Factory<ResetActiveBrowseSource> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public ResetActiveBrowseSource_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public ResetActiveBrowseSource get() {
    // Providers are queried left to right, so the repository is obtained before the executor and
    // the post-execution thread.
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static ResetActiveBrowseSource_Factory create(
      Provider<SourceRepository> repositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new ResetActiveBrowseSource_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static ResetActiveBrowseSource newInstance(SourceRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new ResetActiveBrowseSource(repository, executor, thread);
  }
}
