/*
 * Builds SetAcceptBrowseSourceChange interactors for Dagger. It keeps providers for the
 * SourceRepository, the ThreadExecutor and the PostExecutionThread. get obtains one value from
 * each, repository first, and newInstance passes them to the SetAcceptBrowseSourceChange
 * constructor. Every get call creates a separate interactor, while the repository, executor and
 * thread it receives are whatever the providers return.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class SetAcceptBrowseSourceChange_Factory implements Factory<SetAcceptBrowseSourceChange> {
  private final Provider<SourceRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SetAcceptBrowseSourceChange_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public SetAcceptBrowseSourceChange get() {
    return newInstance(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  /**
   * create only forwards to the constructor, giving a static way to obtain the factory.
   */
  public static SetAcceptBrowseSourceChange_Factory create(
      Provider<SourceRepository> repositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new SetAcceptBrowseSourceChange_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * The argument order here mirrors the interactor constructor: repository, executor, thread.
   */
  public static SetAcceptBrowseSourceChange newInstance(SourceRepository repository,
      ThreadExecutor executor, PostExecutionThread thread) {
    return new SetAcceptBrowseSourceChange(repository, executor, thread);
  }
}
