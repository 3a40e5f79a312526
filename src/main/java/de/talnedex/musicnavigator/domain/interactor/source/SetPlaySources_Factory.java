/*
 * Builds SetPlaySources interactors for Dagger from providers of the SourceRepository, the
 * ThreadExecutor and the PostExecutionThread. get asks each provider for a value in that order and
 * calls newInstance, which constructs a new SetPlaySources with the three values. create builds
 * the factory itself from the same providers.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class SetPlaySources_Factory implements Factory<SetPlaySources> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SetPlaySources_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public SetPlaySources get() {
    // A new SetPlaySources is made on each call, while sharing of the repository, executor or
    // thread depends on the providers' bindings.
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static SetPlaySources_Factory create(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new SetPlaySources_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static SetPlaySources newInstance(SourceRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new SetPlaySources(repository, executor, thread);
  }
}
