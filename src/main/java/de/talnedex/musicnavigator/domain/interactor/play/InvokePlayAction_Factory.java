/*
 * Supplies InvokePlayAction use cases through Dagger's Factory interface, from providers for the
 * play repository, the thread executor and the post-execution thread. The static create keeps the
 * providers, get resolves them into a fresh InvokePlayAction whenever it is called, and
 * newInstance constructs one directly from values the caller supplies.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class InvokePlayAction_Factory implements Factory<InvokePlayAction> {
  private final Provider<PlayRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are only stored here; a null one surfaces as a NullPointerException inside get.
   */
  public InvokePlayAction_Factory(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public InvokePlayAction get() {
    // Each call asks the repository, executor and thread providers in that order and builds a new
    // InvokePlayAction.
    return new InvokePlayAction(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static InvokePlayAction_Factory create(Provider<PlayRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new InvokePlayAction_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static InvokePlayAction newInstance(PlayRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new InvokePlayAction(repository, executor, thread);
  }
}
