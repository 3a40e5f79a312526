/*
 * Creates MonitorDeviceRename objects for Dagger from a DeviceRepository, a DiscoveryRepository, a
 * thread executor and a post-execution thread. Their Providers are stored at construction, and
 * get() resolves them and passes the values through newInstance to the MonitorDeviceRename
 * constructor, producing a fresh object each time.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class MonitorDeviceRename_Factory implements Factory<MonitorDeviceRename> {
  /**
   * Here the device repository comes before the discovery repository, the reverse of the
   * MonitorDevicePoweredOn factory. Check the argument order against this class's own constructor
   * when editing.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MonitorDeviceRename_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MonitorDeviceRename get() {
    // Resolution order is device, discovery, executor, then post-execution thread, and a throwing
    // provider stops the remaining ones from running.
    return newInstance(deviceRepositoryProvider.get(), discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MonitorDeviceRename_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MonitorDeviceRename_Factory(deviceRepositoryProvider, discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Accepts concrete dependencies in the same order as the fields, without using the providers.
   */
  public static MonitorDeviceRename newInstance(DeviceRepository deviceRepository,
      DiscoveryRepository discoveryRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new MonitorDeviceRename(deviceRepository, discoveryRepository, threadExecutor, postExecutionThread);
  }
}
