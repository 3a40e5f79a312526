/*
 * Produces GetPlayMetadata use cases through Dagger's Factory interface, from providers for the
 * play repository, the thread executor and the post-execution thread. create wraps the providers,
 * get resolves all three into a new GetPlayMetadata on each call, and newInstance builds one
 * directly when the dependencies are already at hand.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetPlayMetadata_Factory implements Factory<GetPlayMetadata> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The fields are assigned without any null check, so a missing provider fails only later, inside
   * get.
   */
  public GetPlayMetadata_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetPlayMetadata get() {
    // The repository, executor and thread providers are queried in that order, and a new instance
    // is created every time.
    return new GetPlayMetadata(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetPlayMetadata_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetPlayMetadata_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetPlayMetadata newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetPlayMetadata(repository, executor, thread);
  }
}
