/*
 * Builds GetHideBrowse objects for Dagger from four dependencies: a DeviceRepository and a
 * SourceRepository alongside the thread executor and post-execution thread. The constructor only
 * stores the four Providers, and get() resolves them and passes the results to newInstance.
 */
package de.talnedex.musicnavigator.domain.interactor.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class GetHideBrowse_Factory implements Factory<GetHideBrowse> {
  /**
   * Each of the four fields maps to one constructor argument of GetHideBrowse, in the same order
   * that get() uses.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetHideBrowse_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetHideBrowse get() {
    // Resolution runs device, source, executor, then post-execution thread, left to right. If the
    // source repository provider throws, for instance, the executor providers are never called.
    // Each successful call returns a new object.
    return newInstance(deviceRepositoryProvider.get(), sourceRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetHideBrowse_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetHideBrowse_Factory(deviceRepositoryProvider, sourceRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the object directly for callers that already hold all four dependencies.
   */
  public static GetHideBrowse newInstance(DeviceRepository deviceRepository,
      SourceRepository sourceRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetHideBrowse(deviceRepository, sourceRepository, threadExecutor, postExecutionThread);
  }
}
