/*
 * Supplies GetCurrentPlayQueueIndex use cases through Dagger's Factory interface, using providers
 * for the play repository, the thread executor and the post-execution thread. create stores the
 * providers in a factory, get resolves them into a new instance every time it is called, and
 * newInstance builds one from ready dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetCurrentPlayQueueIndex_Factory implements Factory<GetCurrentPlayQueueIndex> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * Nothing is validated here, so a null provider only shows up as a NullPointerException when get
   * calls it.
   */
  public GetCurrentPlayQueueIndex_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetCurrentPlayQueueIndex get() {
    // The three providers are queried in parameter order, and a separate GetCurrentPlayQueueIndex
    // is constructed for each call.
    return new GetCurrentPlayQueueIndex(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetCurrentPlayQueueIndex_Factory create(
      Provider<PlayRepository> repositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetCurrentPlayQueueIndex_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetCurrentPlayQueueIndex newInstance(PlayRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new GetCurrentPlayQueueIndex(repository, executor, thread);
  }
}
