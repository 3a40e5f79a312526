/*
 * Provides ListenNetworkTypeChange to Dagger. Three Providers are held from construction and
 * resolved inside get() in the order discovery repository, thread executor, post-execution thread,
 * then passed to newInstance to build a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class ListenNetworkTypeChange_Factory implements Factory<ListenNetworkTypeChange> {
  /**
   * Kept as Providers rather than instances, so the dependencies are fetched on each get() call
   * and not when the factory is built.
   */
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ListenNetworkTypeChange_Factory(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ListenNetworkTypeChange get() {
    // Returns a distinct instance on each call. Whether those instances share a repository or
    // executors is decided by the providers.
    return newInstance(discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point, equal to calling the constructor with the same three providers.
   */
  public static ListenNetworkTypeChange_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ListenNetworkTypeChange_Factory(discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ListenNetworkTypeChange newInstance(DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ListenNetworkTypeChange(discoveryRepository, threadExecutor, postExecutionThread);
  }
}
