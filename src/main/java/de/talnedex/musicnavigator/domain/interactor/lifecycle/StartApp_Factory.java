/*
 * Creates StartApp use cases through Dagger's Factory interface from three providers: the
 * discovery repository, the thread executor and the post-execution thread. The static create
 * method stores the providers in a factory. get resolves them into a new instance, and newInstance
 * builds one directly from values the caller already holds.
 */
package de.talnedex.musicnavigator.domain.interactor.lifecycle;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;

import javax.inject.Provider;

public final class StartApp_Factory implements Factory<StartApp> {
  private final Provider<DiscoveryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * No argument is checked, so a null provider is kept as is and only throws a
   * NullPointerException once get calls it.
   */
  public StartApp_Factory(Provider<DiscoveryRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public StartApp get() {
    // Every call asks each provider once, in parameter order, and constructs a new StartApp;
    // whether the dependencies are shared between instances depends on how each provider is bound.
    return new StartApp(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  public static StartApp_Factory create(Provider<DiscoveryRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider) {
    return new StartApp_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  public static StartApp newInstance(DiscoveryRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new StartApp(repository, executor, thread);
  }
}
