/*
 * Produces GetAvailableControls use cases through Dagger's Factory interface, from providers for
 * the play repository, the thread executor and the post-execution thread. create wraps the three
 * providers, and get resolves them into a new instance on each call. newInstance constructs one
 * directly from dependencies the caller has already obtained.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class GetAvailableControls_Factory implements Factory<GetAvailableControls> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are stored, not queried; a null one only throws once get dereferences it.
   */
  public GetAvailableControls_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public GetAvailableControls get() {
    // Nothing is cached, so each call returns a distinct GetAvailableControls built from the
    // current values of the three providers.
    return new GetAvailableControls(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static GetAvailableControls_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new GetAvailableControls_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static GetAvailableControls newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new GetAvailableControls(repository, executor, thread);
  }
}
