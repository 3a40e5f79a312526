/*
 * Supplies GetDiscoveryMode instances through Dagger's Factory contract. The constructor records
 * Providers for a DiscoveryRepository, a ThreadExecutor and a PostExecutionThread, and get()
 * resolves all three and passes them through newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class GetDiscoveryMode_Factory implements Factory<GetDiscoveryMode> {
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDiscoveryMode_Factory(Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetDiscoveryMode get() {
    // No instance is cached, so two get() calls give two distinct GetDiscoveryMode objects even if
    // the providers return the same dependencies.
    return newInstance(discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor, offered as a static entry point for wiring code.
   */
  public static GetDiscoveryMode_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDiscoveryMode_Factory(discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Parameter order follows the GetDiscoveryMode constructor, and get() passes the resolved values
   * in this same order.
   */
  public static GetDiscoveryMode newInstance(DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetDiscoveryMode(discoveryRepository, threadExecutor, postExecutionThread);
  }
}
