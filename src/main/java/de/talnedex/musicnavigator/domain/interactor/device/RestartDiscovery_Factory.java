/*
 * Supplies RestartDiscovery instances to Dagger. It keeps one Provider for each of the three
 * constructor arguments and resolves them only when get() runs. newInstance() serves callers that
 * already hold the dependencies and need no providers.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class RestartDiscovery_Factory implements Factory<RestartDiscovery> {
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RestartDiscovery_Factory(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are stored without being called or null-checked, so a null one only surfaces
    // as a NullPointerException inside get().
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RestartDiscovery get() {
    // Java evaluates arguments left to right, so the discovery repository is requested before both
    // executors, and each call builds a fresh RestartDiscovery.
    return new RestartDiscovery(
        discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RestartDiscovery_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RestartDiscovery_Factory(discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RestartDiscovery newInstance(
      DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Skips all provider lookups and passes the given objects straight to the constructor.
    return new RestartDiscovery(discoveryRepository, threadExecutor, postExecutionThread);
  }
}
