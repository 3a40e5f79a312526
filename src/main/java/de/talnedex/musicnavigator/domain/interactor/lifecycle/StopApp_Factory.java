/*
 * Supplies StopApp use cases through Dagger's Factory interface, using providers for the discovery
 * repository, the thread executor and the post-execution thread. create stores the three providers
 * and get resolves them into a fresh StopApp whenever it is asked. newInstance skips the providers
 * and takes ready dependencies.
 */
package de.talnedex.musicnavigator.domain.interactor.lifecycle;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class StopApp_Factory implements Factory<StopApp> {
  private final Provider<DiscoveryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * The providers are only stored here and not queried, so nothing is resolved until the first
   * call to get.
   */
  public StopApp_Factory(Provider<DiscoveryRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public StopApp get() {
    // Each call builds a separate StopApp; the three providers are queried in constructor order:
    // repository, executor, then thread.
    return new StopApp(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static StopApp_Factory create(Provider<DiscoveryRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new StopApp_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static StopApp newInstance(DiscoveryRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new StopApp(repository, executor, thread);
  }
}
