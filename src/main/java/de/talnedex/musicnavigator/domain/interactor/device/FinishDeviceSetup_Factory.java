/*
 * Builds FinishDeviceSetup objects under Dagger's Factory contract. It holds providers for
 * DeviceRepository, SourceRepository, ThreadExecutor and PostExecutionThread, fixed at
 * construction. Each get() requests one value from each provider in that order and passes all four
 * to newInstance, which calls the FinishDeviceSetup constructor, so each call returns a newly
 * constructed object. create mirrors the public constructor, and newInstance serves callers that
 * already hold the dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

/**
 * Holds no state besides the four final providers.
 */
public final class FinishDeviceSetup_Factory implements Factory<FinishDeviceSetup> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FinishDeviceSetup_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FinishDeviceSetup get() {
    // Provider calls run left to right. An exception from one leaves the later providers untouched
    // and builds no FinishDeviceSetup.
    return newInstance(deviceRepositoryProvider.get(), sourceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static FinishDeviceSetup_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FinishDeviceSetup_Factory(deviceRepositoryProvider, sourceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Parameter order must follow the constructor: device repository, source repository, executor,
   * then post-execution thread.
   */
  public static FinishDeviceSetup newInstance(DeviceRepository deviceRepository,
      SourceRepository sourceRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FinishDeviceSetup(deviceRepository, sourceRepository, threadExecutor, postExecutionThread);
  }
}
