/*
 * Supplies AutoConnect instances through Dagger's Factory interface. The factory stores providers
 * for DeviceRepository, DiscoveryRepository, ThreadExecutor and PostExecutionThread, set once at
 * construction. On each get() it asks each provider for one value, left to right, and hands the
 * four values to newInstance, which runs the AutoConnect constructor, so every call produces a
 * separate AutoConnect.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class AutoConnect_Factory implements Factory<AutoConnect> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AutoConnect_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AutoConnect get() {
    // If any provider throws, the providers after it are not queried and no AutoConnect is built.
    return newInstance(deviceRepositoryProvider.get(), discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor; it stores the providers without calling any of them.
   */
  public static AutoConnect_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoConnect_Factory(deviceRepositoryProvider, discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. It bypasses the
   * providers entirely and always creates a new AutoConnect.
   */
  public static AutoConnect newInstance(DeviceRepository deviceRepository,
      DiscoveryRepository discoveryRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AutoConnect(deviceRepository, discoveryRepository, threadExecutor, postExecutionThread);
  }
}
