/*
 * Supplies GetBrowseConfiguration interactors for Dagger from a BrowseRepository, a ThreadExecutor
 * and a PostExecutionThread. Each dependency sits behind its own Provider, set once in the
 * constructor. get() resolves all three and passes them through newInstance, so no interactor or
 * dependency is built until requested.
 */
package de.talnedex.musicnavigator.domain.interactor.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;

import javax.inject.Provider;

public final class GetBrowseConfiguration_Factory implements Factory<GetBrowseConfiguration> {
  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetBrowseConfiguration_Factory(Provider<BrowseRepository> browseRepositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetBrowseConfiguration get() {
    // The providers are invoked left to right. If one throws, the later ones are never called and
    // no object is returned.
    return newInstance(browseRepositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor for code that wires providers by hand.
   */
  public static GetBrowseConfiguration_Factory create(
      Provider<BrowseRepository> browseRepositoryProvider, Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetBrowseConfiguration_Factory(browseRepositoryProvider, executorProvider, postExecutionThreadProvider);
  }

  /**
   * Also callable directly with resolved dependencies.
   */
  public static GetBrowseConfiguration newInstance(BrowseRepository browseRepository,
      ThreadExecutor executor, PostExecutionThread postExecutionThread) {
    return new GetBrowseConfiguration(browseRepository, executor, postExecutionThread);
  }
}
