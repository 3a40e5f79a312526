/*
 * Supplies GetAvailableNetworks instances through Dagger's Factory interface. The factory stores
 * providers for DeviceRepository, ThreadExecutor and PostExecutionThread. On each get() it takes
 * one value from each, in that order, and passes them via newInstance to the GetAvailableNetworks
 * constructor, so every call gives a separate object.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetAvailableNetworks_Factory implements Factory<GetAvailableNetworks> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers only; nothing is requested from them until get() runs.
   */
  public GetAvailableNetworks_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAvailableNetworks get() {
    // If a provider throws, the later providers are skipped and no GetAvailableNetworks is
    // created.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetAvailableNetworks_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAvailableNetworks_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction for callers that hold all three dependencies, bypassing the providers.
   */
  public static GetAvailableNetworks newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetAvailableNetworks(deviceRepository, threadExecutor, postExecutionThread);
  }
}
