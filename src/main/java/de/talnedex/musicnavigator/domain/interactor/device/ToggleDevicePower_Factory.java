/*
 * Creates ToggleDevicePower objects for Dagger from stored providers of a DeviceRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor and create() only capture the
 * providers. get() resolves them for each request, and newInstance() builds the object from
 * dependencies that are already available.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class ToggleDevicePower_Factory implements Factory<ToggleDevicePower> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ToggleDevicePower_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // No dependency is created here, so building the factory is cheap and cannot fail because of
    // the dependencies themselves.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ToggleDevicePower get() {
    // Every call returns a new ToggleDevicePower; the repository is fetched first, then the two
    // executors.
    return new ToggleDevicePower(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ToggleDevicePower_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ToggleDevicePower_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ToggleDevicePower newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Constructs the use case from the given objects without any provider lookup.
    return new ToggleDevicePower(deviceRepository, threadExecutor, postExecutionThread);
  }
}
