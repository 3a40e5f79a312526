/*
 * Builds SetActiveBrowseSource interactors for Dagger. Besides the SourceRepository,
 * ThreadExecutor and PostExecutionThread, it needs a DeviceRepository. The four providers are
 * stored at construction. Each get call queries them in the order source repository, device
 * repository, executor, thread. It hands the values to newInstance, which passes them to the
 * SetActiveBrowseSource constructor in that same order.
 */
package de.talnedex.musicnavigator.domain.interactor.source;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class SetActiveBrowseSource_Factory implements Factory<SetActiveBrowseSource> {
  private final Provider<SourceRepository> repositoryProvider;

  /**
   * This is the second dependency in every argument list; changing its position requires matching
   * the SetActiveBrowseSource constructor.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SetActiveBrowseSource_Factory(Provider<SourceRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public SetActiveBrowseSource get() {
    return newInstance(repositoryProvider.get(), deviceRepositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static SetActiveBrowseSource_Factory create(
      Provider<SourceRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new SetActiveBrowseSource_Factory(repositoryProvider, deviceRepositoryProvider, executorProvider, threadProvider);
  }

  /**
   * The two repository parameters have different types, so a call that swaps them fails to compile
   * rather than misbehaving.
   */
  public static SetActiveBrowseSource newInstance(SourceRepository repository,
      DeviceRepository deviceRepository, ThreadExecutor executor, PostExecutionThread thread) {
    return new SetActiveBrowseSource(repository, deviceRepository, executor, thread);
  }
}
