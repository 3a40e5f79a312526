/*
 * Wraps three providers so Dagger can obtain SetCurrentPlayer objects on request. The providers
 * are stored at construction and only called inside get(). newInstance() offers the direct route
 * when the DeviceRepository and both executors are already available.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class SetCurrentPlayer_Factory implements Factory<SetCurrentPlayer> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SetCurrentPlayer_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // No provider is called here, so building the factory never triggers creation of its
    // dependencies.
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetCurrentPlayer get() {
    // Each get() yields a distinct SetCurrentPlayer, with its arguments fetched in declaration
    // order from the stored providers.
    return new SetCurrentPlayer(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SetCurrentPlayer_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SetCurrentPlayer_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SetCurrentPlayer newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Passes the caller's objects through unchanged, so a null argument reaches the
    // SetCurrentPlayer constructor as it is.
    return new SetCurrentPlayer(deviceRepository, threadExecutor, postExecutionThread);
  }
}
