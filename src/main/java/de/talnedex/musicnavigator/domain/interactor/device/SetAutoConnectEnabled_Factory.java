/*
 * Produces SetAutoConnectEnabled instances through Dagger's Factory interface, holding a provider
 * for each of the three constructor dependencies. get() resolves them on demand, while
 * newInstance() lets a caller pass concrete objects without any provider.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * The three provider fields are final and set once, so the factory does not change after
 * construction.
 */
public final class SetAutoConnectEnabled_Factory implements Factory<SetAutoConnectEnabled> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SetAutoConnectEnabled_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SetAutoConnectEnabled get() {
    // Resolves the device repository, then the thread executor, then the post-execution thread,
    // and constructs a new SetAutoConnectEnabled from them on every call.
    return new SetAutoConnectEnabled(
        deviceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; nothing is cached, so two create() calls
   * return two separate factories.
   */
  public static SetAutoConnectEnabled_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SetAutoConnectEnabled_Factory(deviceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static SetAutoConnectEnabled newInstance(
      DeviceRepository deviceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SetAutoConnectEnabled(deviceRepository, threadExecutor, postExecutionThread);
  }
}
