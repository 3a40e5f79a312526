/*
 * Lets Dagger obtain VolumeDown objects by resolving a DeviceRepository, a ThreadExecutor and a
 * PostExecutionThread from stored providers at get() time. create() matches the factory
 * constructor, and newInstance() skips the providers and takes the three dependencies directly.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class VolumeDown_Factory implements Factory<VolumeDown> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public VolumeDown_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are assigned without being invoked, so constructing the factory creates none
    // of its dependencies.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public VolumeDown get() {
    // Every call asks the repository provider first, then the two executor providers, and builds a
    // new VolumeDown from the results.
    return new VolumeDown(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static VolumeDown_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new VolumeDown_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static VolumeDown newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The given objects reach the VolumeDown constructor unchanged, with no null check.
    return new VolumeDown(deviceRepository, threadExecutor, postExecutionThread);
  }
}
