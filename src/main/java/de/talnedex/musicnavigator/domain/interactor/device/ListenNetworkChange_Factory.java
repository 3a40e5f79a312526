/*
 * Makes ListenNetworkChange objects available to Dagger. It stores Providers for a
 * DiscoveryRepository, a ThreadExecutor and a PostExecutionThread, and waits until get() to
 * resolve them, calling each once and passing the values to newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class ListenNetworkChange_Factory implements Factory<ListenNetworkChange> {
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor only stores the providers. A null provider goes unnoticed until get()
   * dereferences it and throws NullPointerException.
   */
  public ListenNetworkChange_Factory(Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ListenNetworkChange get() {
    // The three provider calls run left to right, so an exception from the discovery repository
    // provider stops the executor providers from being queried. Every successful call yields a new
    // object.
    return newInstance(discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ListenNetworkChange_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ListenNetworkChange_Factory(discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the object without going through any provider.
   */
  public static ListenNetworkChange newInstance(DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ListenNetworkChange(discoveryRepository, threadExecutor, postExecutionThread);
  }
}
