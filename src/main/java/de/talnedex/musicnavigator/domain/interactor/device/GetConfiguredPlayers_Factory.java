/*
 * Builds GetConfiguredPlayers objects for Dagger's Factory contract. Providers for
 * DeviceRepository, ThreadExecutor and PostExecutionThread are kept from construction. Each get()
 * asks each provider for a value, left to right, and hands the three values to newInstance, which
 * calls the GetConfiguredPlayers constructor and returns a new object every time.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * The final provider fields are the only state, so one factory can serve repeated get() calls.
 */
public final class GetConfiguredPlayers_Factory implements Factory<GetConfiguredPlayers> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetConfiguredPlayers_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetConfiguredPlayers get() {
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Same wiring as the public constructor; it calls none of the providers.
   */
  public static GetConfiguredPlayers_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetConfiguredPlayers_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from ready dependencies; the arguments follow the constructor's order.
   */
  public static GetConfiguredPlayers newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetConfiguredPlayers(deviceRepository, threadExecutor, postExecutionThread);
  }
}
