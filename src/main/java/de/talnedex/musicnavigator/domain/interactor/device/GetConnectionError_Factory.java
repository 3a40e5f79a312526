/*
 * Supplies GetConnectionError objects to the dependency-injection graph through Dagger's Factory
 * interface. It holds one javax.inject Provider per constructor argument, and each get() call
 * pulls a device repository, a thread executor and a post-execution thread from them and passes
 * them to newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetConnectionError_Factory implements Factory<GetConnectionError> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetConnectionError_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetConnectionError get() {
    // Builds a new object on every call, with no caching here. Java evaluates the three provider
    // calls left to right, so if one throws, the later providers are not queried and nothing is
    // constructed.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetConnectionError_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetConnectionError_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding concrete instances can skip
   * the providers entirely.
   */
  public static GetConnectionError newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetConnectionError(deviceRepository, threadExecutor, postExecutionThread);
  }
}
