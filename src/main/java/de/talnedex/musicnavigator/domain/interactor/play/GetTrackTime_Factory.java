/*
 * Creates GetTrackTime use cases through Dagger's Factory interface from providers for the play
 * repository, the thread executor and the post-execution thread. create stores the three
 * providers, get resolves them into a new GetTrackTime on every call, and newInstance builds one
 * from ready dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetTrackTime_Factory implements Factory<GetTrackTime> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * No argument is validated, so a null provider only fails once get calls it.
   */
  public GetTrackTime_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetTrackTime get() {
    // Nothing is cached here; each call queries the three providers in order and returns a
    // distinct GetTrackTime.
    return new GetTrackTime(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetTrackTime_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetTrackTime_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetTrackTime newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetTrackTime(repository, executor, thread);
  }
}
