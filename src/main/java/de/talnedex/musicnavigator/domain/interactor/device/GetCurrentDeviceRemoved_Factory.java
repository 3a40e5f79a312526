/*
 * Wires GetCurrentDeviceRemoved into Dagger as a Factory. The constructor only stores three
 * Providers, and resolution waits until get(), which asks each provider for a DeviceRepository,
 * ThreadExecutor and PostExecutionThread and hands them to newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetCurrentDeviceRemoved_Factory implements Factory<GetCurrentDeviceRemoved> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCurrentDeviceRemoved_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The stored providers are not checked for null. A null one shows up only later, as a
    // NullPointerException inside get().
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCurrentDeviceRemoved get() {
    // Queries the providers anew on each call, so whether consecutive results share repositories
    // or executors depends on how those providers are scoped. This factory keeps no instance
    // itself.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCurrentDeviceRemoved_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCurrentDeviceRemoved_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCurrentDeviceRemoved newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCurrentDeviceRemoved(deviceRepository, threadExecutor, postExecutionThread);
  }
}
