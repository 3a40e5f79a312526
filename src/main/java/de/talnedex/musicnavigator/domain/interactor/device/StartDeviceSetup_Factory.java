/*
 * Lets Dagger create StartDeviceSetup objects by resolving a DeviceRepository, a ThreadExecutor
 * and a PostExecutionThread from stored providers at get() time. create() mirrors the factory
 * constructor, and newInstance() mirrors the StartDeviceSetup constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class StartDeviceSetup_Factory implements Factory<StartDeviceSetup> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StartDeviceSetup_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The constructor only keeps the providers, so any failure to supply a dependency appears
    // later, when get() asks for it.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public StartDeviceSetup get() {
    // The three provider calls run left to right before the constructor, so an exception from one
    // stops creation and leaves the later providers uncalled.
    return new StartDeviceSetup(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static StartDeviceSetup_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new StartDeviceSetup_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static StartDeviceSetup newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Direct construction path with no providers involved, for code that builds the three
    // dependencies itself.
    return new StartDeviceSetup(deviceRepository, threadExecutor, postExecutionThread);
  }
}
