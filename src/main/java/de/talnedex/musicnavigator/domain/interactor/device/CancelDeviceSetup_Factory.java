/*
 * Builds CancelDeviceSetup objects for Dagger's Factory contract. Three providers, for
 * DeviceRepository, ThreadExecutor and PostExecutionThread, are kept from construction. Each get()
 * pulls one value from each, in that order, and passes them through newInstance into the
 * CancelDeviceSetup constructor, so each call yields a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class CancelDeviceSetup_Factory implements Factory<CancelDeviceSetup> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public CancelDeviceSetup_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CancelDeviceSetup get() {
    // Each call returns a distinct object, even when the providers return the same dependencies.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CancelDeviceSetup_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CancelDeviceSetup_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static builder for callers that already have the repository, executor and post-execution
   * thread. The argument order matches the constructor.
   */
  public static CancelDeviceSetup newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CancelDeviceSetup(deviceRepository, threadExecutor, postExecutionThread);
  }
}
