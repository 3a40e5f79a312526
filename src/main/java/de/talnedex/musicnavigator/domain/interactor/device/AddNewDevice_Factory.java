/*
 * Builds AddNewDevice objects under Dagger's Factory contract. It holds four providers:
 * DeviceRepository, DiscoveryRepository, ThreadExecutor and PostExecutionThread. Every get() draws
 * one value from each, in that order, and passes them to newInstance, which calls the AddNewDevice
 * constructor, so the factory never hands out the same AddNewDevice twice. Whether the
 * repositories behind different instances are shared is up to the providers supplied to create or
 * the constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

/**
 * The factory's state is only these four final provider references, so one factory can serve any
 * number of get() calls.
 */
public final class AddNewDevice_Factory implements Factory<AddNewDevice> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddNewDevice_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AddNewDevice get() {
    return newInstance(deviceRepositoryProvider.get(), discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AddNewDevice_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddNewDevice_Factory(deviceRepositoryProvider, discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Argument order mirrors the constructor. Swapping the two repository arguments would not
   * compile, since their types differ.
   */
  public static AddNewDevice newInstance(DeviceRepository deviceRepository,
      DiscoveryRepository discoveryRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddNewDevice(deviceRepository, discoveryRepository, threadExecutor, postExecutionThread);
  }
}
