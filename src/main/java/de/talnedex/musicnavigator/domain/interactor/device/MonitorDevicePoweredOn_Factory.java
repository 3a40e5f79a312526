/*
 * Supplies MonitorDevicePoweredOn objects to Dagger from four dependencies: a DiscoveryRepository,
 * a DeviceRepository, a thread executor and a post-execution thread. The constructor only stores
 * their Providers, and get() resolves each one and hands the values to newInstance, which calls
 * the MonitorDevicePoweredOn constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class MonitorDevicePoweredOn_Factory implements Factory<MonitorDevicePoweredOn> {
  /**
   * The discovery repository comes before the device repository here, and the fields, get() and
   * newInstance all keep that order.
   */
  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MonitorDevicePoweredOn_Factory(Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MonitorDevicePoweredOn get() {
    // Providers are queried left to right: discovery, then device, then the two executors. An
    // exception from any one leaves the later ones uncalled and builds no object, while each
    // successful call produces a new instance.
    return newInstance(discoveryRepositoryProvider.get(), deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MonitorDevicePoweredOn_Factory create(
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MonitorDevicePoweredOn_Factory(discoveryRepositoryProvider, deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the object directly for callers that already hold all four concrete dependencies, with
   * no Provider involved.
   */
  public static MonitorDevicePoweredOn newInstance(DiscoveryRepository discoveryRepository,
      DeviceRepository deviceRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new MonitorDevicePoweredOn(discoveryRepository, deviceRepository, threadExecutor, postExecutionThread);
  }
}
