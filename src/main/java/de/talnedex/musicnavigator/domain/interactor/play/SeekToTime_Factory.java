/*
 * Produces SeekToTime use cases through Dagger's Factory interface, using providers for the play
 * repository, the thread executor and the post-execution thread. create wraps the providers, get
 * resolves them into a new SeekToTime on every call, and newInstance builds one from dependencies
 * already in hand.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class SeekToTime_Factory implements Factory<SeekToTime> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are assigned without checks or lookups, so they are resolved only once get runs.
   */
  public SeekToTime_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public SeekToTime get() {
    // No instance is reused; each call returns a separate SeekToTime built from fresh provider
    // lookups.
    return new SeekToTime(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static SeekToTime_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new SeekToTime_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static SeekToTime newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new SeekToTime(repository, executor, thread);
  }
}
