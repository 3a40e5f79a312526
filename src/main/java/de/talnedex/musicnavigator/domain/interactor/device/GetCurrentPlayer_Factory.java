/*
 * Produces GetCurrentPlayer instances for Dagger. Three Providers are captured at construction,
 * and get() resolves them in the order device repository, thread executor, post-execution thread
 * before passing them to the static newInstance method.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetCurrentPlayer_Factory implements Factory<GetCurrentPlayer> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCurrentPlayer_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCurrentPlayer get() {
    // The argument order here must match newInstance, which follows the GetCurrentPlayer
    // constructor. Each call yields a fresh object.
    return newInstance(deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor, letting wiring code obtain the factory without calling
   * new directly.
   */
  public static GetCurrentPlayer_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCurrentPlayer_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Can be called directly, for example in tests, to build the object from concrete dependencies
   * without any Provider.
   */
  public static GetCurrentPlayer newInstance(DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCurrentPlayer(deviceRepository, threadExecutor, postExecutionThread);
  }
}
