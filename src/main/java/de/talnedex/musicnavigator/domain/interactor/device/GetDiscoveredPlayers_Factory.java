/*
 * Provides GetDiscoveredPlayers to Dagger. Its first dependency is a DiscoveryRepository, which
 * get() resolves together with a thread executor and a post-execution thread before calling
 * newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class GetDiscoveredPlayers_Factory implements Factory<GetDiscoveredPlayers> {
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Captures the three providers only; nothing is resolved or created until get() runs.
   */
  public GetDiscoveredPlayers_Factory(Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetDiscoveredPlayers get() {
    // Resolves the discovery repository, then the thread executor, then the post-execution thread,
    // left to right. A failure in one skips the remaining calls, and each successful call returns
    // a new object.
    return newInstance(discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetDiscoveredPlayers_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDiscoveredPlayers_Factory(discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the object directly from concrete dependencies, without the providers.
   */
  public static GetDiscoveredPlayers newInstance(DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetDiscoveredPlayers(discoveryRepository, threadExecutor, postExecutionThread);
  }
}
