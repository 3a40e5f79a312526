/*
 * Creates SaveNetworkConfiguration objects for Dagger from three stored providers: a
 * DeviceRepository, a ThreadExecutor and a PostExecutionThread. Nothing is resolved until get()
 * runs. newInstance() builds the same object directly from dependencies the caller already has.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class SaveNetworkConfiguration_Factory implements Factory<SaveNetworkConfiguration> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SaveNetworkConfiguration_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assignment only: the providers are neither invoked nor null-checked here, so lookup cost and
    // lookup failures move to get().
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SaveNetworkConfiguration get() {
    // Each call resolves the three providers in argument order and returns a new
    // SaveNetworkConfiguration; whether the repository and executors are shared between calls
    // depends on how the providers are bound.
    return new SaveNetworkConfiguration(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SaveNetworkConfiguration_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static equivalent of the constructor, with the same argument order.
    return new SaveNetworkConfiguration_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SaveNetworkConfiguration newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SaveNetworkConfiguration(deviceRepository, threadExecutor, postExecutionThread);
  }
}
