/*
 * Lets Dagger create GetDevicePoweredOff objects lazily. The factory keeps Providers for a device
 * repository, a thread executor and a post-execution thread, and resolves them only when get()
 * runs, combining them through newInstance into a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetDevicePoweredOff_Factory implements Factory<GetDevicePoweredOff> {
  /**
   * Held as Providers rather than instances, so resolution happens on each get() call and not when
   * the factory is built.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDevicePoweredOff_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetDevicePoweredOff get() {
    // Providers are called left to right. An exception from any one ends the call before later
    // providers run, and no partly built object is returned.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetDevicePoweredOff_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDevicePoweredOff_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetDevicePoweredOff newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetDevicePoweredOff(deviceRepository, threadExecutor, postExecutionThread);
  }
}
