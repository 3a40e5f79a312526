/*
 * Supplies GetPlayState use cases through Dagger's Factory interface, using providers for the play
 * repository, the thread executor and the post-execution thread. create stores the three
 * providers, get resolves them into a fresh GetPlayState whenever it is asked, and newInstance
 * constructs one from ready-made dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetPlayState_Factory implements Factory<GetPlayState> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * Stores the providers as given, without querying or checking them, so the first lookup happens
   * in get.
   */
  public GetPlayState_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetPlayState get() {
    // No result is cached; two calls return two different GetPlayState objects.
    return new GetPlayState(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetPlayState_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetPlayState_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetPlayState newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetPlayState(repository, executor, thread);
  }
}
