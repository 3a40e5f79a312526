/*
 * Dagger factory for GetQueueActive that keeps providers for the local player, the executor and
 * the post-execution thread. get() resolves them and passes them to newInstance. create builds the
 * factory statically, and newInstance builds the use case from ready instances.
 */
package de.talnedex.musicnavigator.domain.interactor.queue;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

/**
 * Each get() creates a new GetQueueActive; the local player provider decides whether they share a player.
 */
public final class GetQueueActive_Factory implements Factory<GetQueueActive> {
  private final Provider<LocalPlayer> playerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetQueueActive_Factory(Provider<LocalPlayer> playerProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.playerProvider = playerProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetQueueActive get() {
    // The three provider lookups happen on every get(), so the factory caches nothing between
    // calls.
    return newInstance(playerProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetQueueActive_Factory create(Provider<LocalPlayer> playerProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetQueueActive_Factory(playerProvider, executorProvider, postExecutionThreadProvider);
  }

  public static GetQueueActive newInstance(LocalPlayer player,
      ThreadExecutor executor,
      PostExecutionThread postExecutionThread) {
    // Skips the providers entirely; the argument order matches the GetQueueActive constructor.
    return new GetQueueActive(player, executor, postExecutionThread);
  }
}
