/*
 * Supplies ChangeAnalogVolume instances via Dagger's Factory interface. It keeps providers for
 * DeviceRepository, ThreadExecutor and PostExecutionThread. Each get() queries each of them once,
 * left to right, and hands the results to newInstance, which runs the ChangeAnalogVolume
 * constructor and so returns a new object per call.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * The three provider fields are final and are the only state, so get() can be called repeatedly on
 * the same factory.
 */
public final class ChangeAnalogVolume_Factory implements Factory<ChangeAnalogVolume> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeAnalogVolume_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeAnalogVolume get() {
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling them.
   */
  public static ChangeAnalogVolume_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeAnalogVolume_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from ready dependencies, skipping the providers.
   */
  public static ChangeAnalogVolume newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeAnalogVolume(deviceRepository, threadExecutor, postExecutionThread);
  }
}
