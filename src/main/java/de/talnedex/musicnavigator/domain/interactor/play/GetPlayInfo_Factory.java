/*
 * Creates GetPlayInfo use cases through Dagger's Factory interface from providers for the play
 * repository, the thread executor and the post-execution thread. The static create keeps the
 * providers, get resolves them into a fresh GetPlayInfo on every call, and newInstance builds one
 * from dependencies supplied directly.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetPlayInfo_Factory implements Factory<GetPlayInfo> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are only stored; none is asked for a value until get runs.
   */
  public GetPlayInfo_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetPlayInfo get() {
    // Each call builds a new GetPlayInfo, so callers that need a single shared instance must keep
    // the first result themselves.
    return new GetPlayInfo(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetPlayInfo_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetPlayInfo_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetPlayInfo newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetPlayInfo(repository, executor, thread);
  }
}
