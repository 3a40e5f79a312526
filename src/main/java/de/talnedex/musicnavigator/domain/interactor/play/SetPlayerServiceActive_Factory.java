/*
 * Dagger factory for SetPlayerServiceActive. It holds providers for the play repository, the work
 * executor and the delivery thread. get() resolves all three and hands them to newInstance. create
 * builds the factory from providers, and newInstance serves callers that already have the
 * instances.
 */
package de.talnedex.musicnavigator.domain.interactor.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

/**
 * Each get() creates a new SetPlayerServiceActive from the current providers.
 */
public final class SetPlayerServiceActive_Factory implements Factory<SetPlayerServiceActive> {
  /**
   * Kept unresolved so that building the factory does not build the repository.
   */
  private final Provider<PlayRepository> playRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SetPlayerServiceActive_Factory(Provider<PlayRepository> playRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.playRepositoryProvider = playRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetPlayerServiceActive get() {
    // Resolution order is repository, executor, then thread, matching the parameters of
    // newInstance and of the SetPlayerServiceActive constructor.
    return newInstance(playRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SetPlayerServiceActive_Factory create(Provider<PlayRepository> playRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SetPlayerServiceActive_Factory(playRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  public static SetPlayerServiceActive newInstance(PlayRepository playRepository,
      ThreadExecutor executor,
      PostExecutionThread postExecutionThread) {
    // Plain constructor call; any wiring of the three arguments happens inside
    // SetPlayerServiceActive.
    return new SetPlayerServiceActive(playRepository, executor, postExecutionThread);
  }
}
