/*
 * Produces GetStoppedState use cases through Dagger's Factory interface, using providers for the
 * play repository, the thread executor and the post-execution thread. create wraps the providers
 * in a factory, get resolves them into a fresh GetStoppedState on each call, and newInstance
 * builds one directly from dependencies already obtained.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetStoppedState_Factory implements Factory<GetStoppedState> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are kept without any lookup, so they are not resolved until get is first called.
   */
  public GetStoppedState_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetStoppedState get() {
    // Every call constructs a new GetStoppedState; whether its dependencies are shared depends on
    // how the providers are bound.
    return new GetStoppedState(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetStoppedState_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetStoppedState_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetStoppedState newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetStoppedState(repository, executor, thread);
  }
}
