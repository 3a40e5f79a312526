/*
 * Builds ToggleSpA instances for Dagger from providers of a DeviceRepository, a ThreadExecutor and
 * a PostExecutionThread, which are resolved only when get() runs. newInstance() is the route
 * without providers and takes the three objects directly.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class ToggleSpA_Factory implements Factory<ToggleSpA> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ToggleSpA_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Storing the providers without calling them defers creation of the dependencies until get(),
    // and no null check happens here.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ToggleSpA get() {
    // Each call constructs a fresh ToggleSpA; the repository provider is asked first, then the two
    // executor providers.
    return new ToggleSpA(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ToggleSpA_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ToggleSpA_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ToggleSpA newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Passes the caller's objects straight to the ToggleSpA constructor, so no provider is
    // consulted.
    return new ToggleSpA(deviceRepository, threadExecutor, postExecutionThread);
  }
}
