/*
 * Supplies SetBrowseConfiguration through the dagger.internal.Factory contract, from providers for
 * a BrowseRepository, a ThreadExecutor and a PostExecutionThread. Construction stores the
 * providers without calling them. Each get() resolves the three and hands them in repository,
 * executor, thread order to the SetBrowseConfiguration constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class SetBrowseConfiguration_Factory implements Factory<SetBrowseConfiguration> {
  private final Provider<BrowseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  public SetBrowseConfiguration_Factory(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
  }

  /**
   * Builds a separate SetBrowseConfiguration on each call. Any reuse of its dependencies between
   * calls depends on the provider bindings.
   */
  @Override
  public SetBrowseConfiguration get() {
    return new SetBrowseConfiguration(repositoryProvider.get(), executorProvider.get(), threadProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved yet.
   */
  public static SetBrowseConfiguration_Factory create(Provider<BrowseRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider) {
    return new SetBrowseConfiguration_Factory(repositoryProvider, executorProvider, threadProvider);
  }

  /**
   * Builds directly from ready values instead of providers.
   */
  public static SetBrowseConfiguration newInstance(BrowseRepository repository, ThreadExecutor executor,
      PostExecutionThread thread) {
    return new SetBrowseConfiguration(repository, executor, thread);
  }
}
