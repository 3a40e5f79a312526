/*
 * Creates GetPlayerServiceActive use cases through Dagger's Factory interface, from providers for
 * the play repository, the thread executor and the post-execution thread. The static create keeps
 * the providers, get turns them into a new instance on every call, and newInstance builds one
 * without providers, from values the caller holds.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetPlayerServiceActive_Factory implements Factory<GetPlayerServiceActive> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * A null provider is accepted here and only throws a NullPointerException when get dereferences
   * it.
   */
  public GetPlayerServiceActive_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetPlayerServiceActive get() {
    // Queries each of the three providers once, in parameter order, and constructs a separate
    // GetPlayerServiceActive per call.
    return new GetPlayerServiceActive(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetPlayerServiceActive_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetPlayerServiceActive_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetPlayerServiceActive newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetPlayerServiceActive(repository, executor, thread);
  }
}
