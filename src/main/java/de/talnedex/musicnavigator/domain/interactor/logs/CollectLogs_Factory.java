/*
 * Creates CollectLogs use cases through Dagger's Factory interface, and unlike the three-provider
 * factories beside it, it takes four providers: a device repository and a logs repository ahead of
 * the executor and the post-execution thread. create stores all four, get resolves them into a
 * fresh CollectLogs, and newInstance builds one from ready values. In all three entry points the
 * arguments keep the same order: device repository, logs repository, executor, thread.
 */
package de.talnedex.musicnavigator.domain.interactor.logs;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;

import javax.inject.Provider;

public final class CollectLogs_Factory implements Factory<CollectLogs> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * Each provider is kept without a null check or an early lookup, so a missing provider fails
   * only when get runs.
   */
  public CollectLogs_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public CollectLogs get() {
    // The providers are queried left to right, device repository first and thread last, and a new
    // CollectLogs is constructed on every call.
    return new CollectLogs(deviceRepositoryProvider.get(), logsRepositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static CollectLogs_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new CollectLogs_Factory(deviceRepositoryProvider, logsRepositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds the use case directly, without providers; the caller supplies the device repository
   * before the logs repository.
   */
  public static CollectLogs newInstance(DeviceRepository deviceRepository,
      LogsRepository logsRepository, ThreadExecutor executor, PostExecutionThread thread) {
    return new CollectLogs(deviceRepository, logsRepository, executor, thread);
  }
}
