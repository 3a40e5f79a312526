/*
 * Builds GetActiveBrowseSource interactors for Dagger from three providers: the SourceRepository,
 * a ThreadExecutor and a PostExecutionThread. The providers are stored at construction, via either
 * the constructor or create. Each get call queries them in repository, executor, thread order. It
 * hands the three values to newInstance, which passes them unchanged to the GetActiveBrowseSource
 * constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class GetActiveBrowseSource_Factory implements Factory<GetActiveBrowseSource> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public GetActiveBrowseSource_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetActiveBrowseSource get() {
    // Nothing is cached here, so every get call yields a new interactor object even if the
    // providers return shared instances.
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetActiveBrowseSource_Factory create(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new GetActiveBrowseSource_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetActiveBrowseSource newInstance(SourceRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new GetActiveBrowseSource(repository, executor, thread);
  }
}
