/*
 * Supplies StartWlanWizard instances to Dagger. Unlike the other use cases here, it needs both a
 * DeviceRepository and a DiscoveryRepository as well as the two executors. All four providers are
 * stored at construction and resolved only in get(), while newInstance() takes the four objects
 * directly.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class StartWlanWizard_Factory implements Factory<StartWlanWizard> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StartWlanWizard_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The providers are stored without being invoked or null-checked, so a missing dependency
    // shows up only when get() runs.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public StartWlanWizard get() {
    // The providers are called in the order device repository, discovery repository, thread
    // executor, post-execution thread, and a new StartWlanWizard is built from the results on
    // every call.
    return new StartWlanWizard(
        deviceRepositoryProvider.get(), discoveryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static StartWlanWizard_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DiscoveryRepository> discoveryRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static equivalent of the constructor, taking the four providers in the same order.
    return new StartWlanWizard_Factory(deviceRepositoryProvider, discoveryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static StartWlanWizard newInstance(
      DeviceRepository deviceRepository,
      DiscoveryRepository discoveryRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Passes both repositories and both executors straight through, so no provider is looked up.
    return new StartWlanWizard(deviceRepository, discoveryRepository, threadExecutor, postExecutionThread);
  }
}
